/*
 * Shows the details of one agenda session passed in through the launching Intent: room, tag, date
 * and time, a markdown description that can be expanded, speakers, opinion and resource rows, and
 * a bookmark toggle. setUpDefaults fills the data binding from the HomeModel, builds the lists and
 * starts observing the session's bookmark row and the login response. A bookmark click runs the
 * agenda helper's check, then either the single or the group bookmark API, and updates the model
 * and icon on success. The close button hands the changed bookmark state, list position, date
 * position and group model back to the caller through setResult.
 */
package com.alrezo.grundfos.ui.home.session.card_detail;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivitySessionDetailBinding;
import com.alrezo.grundfos.databinding.ViewOpinionItemLayoutBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.AgendaBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaGroupBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaGroupModel;
import com.alrezo.grundfos.ui.agenda.AgendaListener;
import com.alrezo.grundfos.ui.agenda.SpeakerListAdapter;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.OpinionDetail;
import com.alrezo.grundfos.ui.agenda.model.ResourcesDetail;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.ui.login.LogInResponse;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;

import java.util.ArrayList;
import java.util.List;

import ru.noties.markwon.Markwon;

/**
 * Implements AgendaListener so that SpeakerListAdapter can call back into onSpeakerClick. The
 * other listener callbacks are left empty here.
 */
public class SessionDetailActivity extends BaseActivity implements AgendaListener {

    private ActivitySessionDetailBinding activitySessionDetailBinding;
    private HomeModel homeModel;
    /**
     * Set only when the Intent carries GROUP_BOOKMARK_MODEL. The group bookmark path does nothing
     * while this is null.
     */
    private AgendaGroupModel agendaGroupModel;
    private TextView expandTextView;
    private TextView dotView, btnViewMore;
    /**
     * Holds the last non-null bookmark row seen by the observer and is never cleared. This lets a
     * later null be read as "row removed" rather than "never bookmarked".
     */
    private BookmarkTable mBookmarkTable;
    private RelativeLayout rlExpand_text_view;
    /**
     * bookMarkChanged becomes true only after a bookmark API returns a non-null response. The
     * close button sends the result extras only when it is true.
     */
    private boolean bookMarkSelected = false, bookMarkChanged = false;
    /**
     * List position from the Intent, -1 when absent. It is echoed back on close and passed to the
     * group bookmark API.
     */
    private int position;
    private boolean isGroupBookmarked = false;
    private int agendaDatePosition = 0;

    
    String stringTest = "Revision Session to prepare learner before attempting Exam HPE0-S54 or S55. Pre-requisites apply for leaners who are attempting ASE Server Solutions Architect V4. Learner will requires to hold ATP Server Solutions V4 or ATP Data Center Solutions V1/ATP Hybrid IT Solutions V1 with OneView 2012/2016 or 2018. Alternatively for someone who holds ASE Server Solutions V2 or 3. [Click here to learn more](eventapp2019://8/X/https%3A%2F%2Fcertification.example%2FTR%2Fdatacard%2FCertification%2FASE-ServSolArchV4/FTR DataCard Certification). This session will cover sample questions and discussion on the same including the weightage of questions from each topic/Modules .Disclaimer : While the session attempt to prepare the student and increase the chance of passing that exam, but it does not guranteed that the learner will pass the exam";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen flags are applied before the content view is set. initViews must run
        // before setUpDefaults, because setUpDefaults reads expandTextView, dotView, btnViewMore
        // and rlExpand_text_view.
        super.onCreate(savedInstanceState);
        DeviceUtils.makeActivityFullScreen(this);
        activitySessionDetailBinding = DataBindingUtil.setContentView(this,R.layout.activity_session_detail);
        initViews();
        setUpDefaults();
        setUpEvents();
        // Tags the root layout with the name CARD_VIEW for a shared-element transition.
        // finishAfterTransition on close runs that transition in reverse.
        ViewCompat.setTransitionName(activitySessionDetailBinding.rlRootLayout, "CARD_VIEW");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name to Firebase Analytics on every resume, not only on first
        // creation.
        getmFirebaseAnalytics().setCurrentScreen(this, getString(R.string.SingleSessionScreenName), null);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initViews() {
        // These views are found with findViewById rather than through the binding fields, so their
        // ids must exist in the inflated layout.
        rlExpand_text_view = findViewById(R.id.rlExpand_text_view);
        expandTextView = findViewById(R.id.expandTextView);
        dotView = findViewById(R.id.dotView);
        btnViewMore = findViewById(R.id.btnViewMore);
        setCloseBtnColor(activitySessionDetailBinding.closeLayout.txtClose);
    }

    private void setUpDefaults() {
        // If HOME_MODEL is missing, the whole block below is skipped: no data is bound, no
        // listeners are wired, and no observers are attached.
        homeModel = (HomeModel) getIntent().getSerializableExtra("HOME_MODEL");
        position = getIntent().getIntExtra("POSITION", -1);
        agendaDatePosition = getIntent().getIntExtra("AGENDA_DATE_POSITON", 0);
        if (homeModel != null) {
            // Only the first room is shown. The secondary color is set only when at least one room
            // exists.
            if (homeModel.getSessionDetail().getRoomDetails().size() > 0) {
                activitySessionDetailBinding.setRoomName(homeModel.getSessionDetail().getRoomDetails().get(0).getRoomName());
                activitySessionDetailBinding.setSecondaryColor(Color.parseColor(getSecondayColor()));
            }
            activitySessionDetailBinding.setHighlightColor(0);
            activitySessionDetailBinding.setSessionName(homeModel.getSessionDetail().getSessionName());
            if (homeModel.getSessionDetail().getTagDetails().size() > 0) {
                // Only the first tag is used. Color.parseColor throws IllegalArgumentException if
                // the tag color string is not a valid color; with no tags, the default color
                // resource is used instead.
                activitySessionDetailBinding.setTagColor(Color.parseColor(homeModel.getSessionDetail().getTagDetails().get(0).getTagColor()));
                activitySessionDetailBinding.setTagName(homeModel.getSessionDetail().getTagDetails().get(0).getTagName());
            } else {
                activitySessionDetailBinding.setTagColor(ContextCompat.getColor(this, R.color.cameraColor));
            }
            activitySessionDetailBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getPrimaryColor()));
            // Builds the label as the formatted agenda date, then " / ", then the session time
            // string.
            activitySessionDetailBinding.setDate(DateUtils.getDateLabelForAgenda(homeModel.getDate()) + " / " + homeModel.getSessionDetail().getTime());
            if (!TextUtils.isNullOrEmpty(homeModel.getSessionDetail().getSessionDescription())) {
                activitySessionDetailBinding.setDescription(homeModel.getSessionDetail().getSessionDescription());
                Log.d("ddd", "details: "+homeModel.getSessionDetail().getSessionDescription());
                // Markwon renders the description as markdown into expandTextView; the binding
                // also receives the raw text.
                Markwon.setMarkdown(expandTextView,homeModel.getSessionDetail().getSessionDescription());
            } else {
                rlExpand_text_view.setVisibility(View.GONE);
                activitySessionDetailBinding.descriptionDivider.setVisibility(View.GONE);
            }
            // Posted so that the line count is read after layout, since getLineCount is 0 before
            // the text is laid out. For example, a description that wraps to 7 lines shows the
            // dots and the View More button, while 5 lines shows neither.
            expandTextView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = expandTextView.getLineCount();
                    if (lineCount > 5) {
                        dotView.setVisibility(View.VISIBLE);
                        btnViewMore.setVisibility(View.VISIBLE);
                    }
                }
            });

            btnViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Animates maxLines from its current value up to 100. Text longer than 100
                    // lines stays cut off even after expanding. The button and dots are then
                    // hidden for good.
                    ObjectAnimator
                            .ofInt(expandTextView, "maxLines", 100)
                            .setDuration(350).start();
                    dotView.setVisibility(View.GONE);
                    btnViewMore.setVisibility(View.GONE);
                }
            });


            // The adapter gets this activity as its listener, so a tap on a speaker reaches
            // onSpeakerClick.
            if (homeModel.getSessionDetail().getSpeakerDetails().size() > 0) {
                activitySessionDetailBinding.rvSpeaker.setVisibility(View.VISIBLE);
                activitySessionDetailBinding.rvSpeaker.setAdapter(new SpeakerListAdapter(this, homeModel.getSessionDetail().getSpeakerDetails(), this));
            } else {
                activitySessionDetailBinding.rvSpeaker.setVisibility(View.GONE);
                activitySessionDetailBinding.txtSpeakerLabel.setVisibility(View.GONE);
            }
            if (homeModel.getSessionDetail().getOpinionDetails().size() > 0) {
                inflateOpinionLayout(homeModel.getSessionDetail().getOpinionDetails());
            } else {
                activitySessionDetailBinding.txtOpinionLabel.setVisibility(View.GONE);
                activitySessionDetailBinding.llOpinionLayout.setVisibility(View.GONE);
            }

            if (homeModel.getSessionDetail().getResourcesDetails().size() > 0) {
                inflateResourceLayout(homeModel.getSessionDetail().getResourcesDetails());
            } else {
                activitySessionDetailBinding.txtResourceLabel.setVisibility(View.GONE);
                activitySessionDetailBinding.llResourceLayout.setVisibility(View.GONE);
            }

            // Sets the icon from the model's flag first; the bookmark-row observer below may then
            // override it.
            changeBookmarkIconSelection(homeModel.getSessionDetail().getBookMarked());

            if (getIntent().hasExtra("GROUP_BOOKMARK_MODEL")) {
                agendaGroupModel = (AgendaGroupModel) getIntent().getSerializableExtra("GROUP_BOOKMARK_MODEL");
            }
            // Observes the stored bookmark row for this session id. A non-null row marks the
            // session as bookmarked. A null after a row was seen before marks it as not
            // bookmarked. A null with no earlier row leaves the model's own flag unchanged.
            getHomeViewModel().getBookMarkTableById(String.valueOf(homeModel.getSessionDetail().getSessionId())).observe(this, new Observer<BookmarkTable>() {
                @Override
                public void onChanged(@Nullable BookmarkTable bookMarkTable) {
                    GrundfosLog.e("getBookMarkTableById...");
                    if (bookMarkTable != null) {
                        mBookmarkTable = bookMarkTable;
                        homeModel.getSessionDetail().setBookMarked(true);
                        changeBookmarkIconSelection(true);
                    } else if (mBookmarkTable != null) {
                        homeModel.getSessionDetail().setBookMarked(false);
                        changeBookmarkIconSelection(false);
                    }
                }
            });
            // Every emission hides the bookmark button, whatever the response value is, including
            // null.
            getLoginViewModel().getLoginResponse().observe(this, new Observer<LogInResponse>() {
                @Override
                public void onChanged(@Nullable LogInResponse logInResponse) {
                    activitySessionDetailBinding.rlBookmark.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Selected: both bookmark glyphs use the highlight color. Unselected: the solid glyph turns
     * white and the outline glyph uses the primary color.
     */
    private void changeBookmarkIconSelection(boolean isBookmarkSelectedFlag) {
        if (isBookmarkSelectedFlag) {
            activitySessionDetailBinding.bookMarkLayout.tvBookMarkSolid
                    .setTextColor(Color.parseColor(getHighlightColor()));
            activitySessionDetailBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getHighlightColor()));

        } else {
            activitySessionDetailBinding.bookMarkLayout.tvBookMarkSolid
                    .setTextColor(ContextCompat.getColor(this, R.color.white));
            activitySessionDetailBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getPrimaryColor()));

        }

    }

    private void setUpEvents() {

        // Always returns RESULT_OK. The extras are attached only when a bookmark call succeeded,
        // so a caller that finds no DETAIL_BOOKMARK_SELECTION extra can treat the state as
        // unchanged.
        activitySessionDetailBinding.closeLayout.txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.clearActivityFullScreen(SessionDetailActivity.this);
                Intent mIntent = new Intent();
                if (bookMarkChanged) {
                    mIntent.putExtra("DETAIL_BOOKMARK_SELECTION", bookMarkSelected);
                    mIntent.putExtra("POSITION", position);
                    mIntent.putExtra("AGENDA_DATE_POSITON", agendaDatePosition);
                    if (agendaGroupModel != null) {
                        mIntent.putExtra("GROUP_BOOKMARK_MODEL", agendaGroupModel);
                    }
                }

                setResult(RESULT_OK, mIntent);
                finishAfterTransition();
            }
        });
        activitySessionDetailBinding.rlBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAndUnSelectBookmark();
            }
        });
    }

    /**
     * Each opinion is inflated without a parent and appended in list order. The click listener
     * does nothing.
     */
    private void inflateOpinionLayout(List<OpinionDetail> opinionDetails) {
        for (OpinionDetail opinionDetail : opinionDetails) {
            ViewOpinionItemLayoutBinding opinionItemLayoutBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(this), R.layout.view_opinion_item_layout, null, false);
            opinionItemLayoutBinding.setIconName(opinionDetail.getIcon());
            opinionItemLayoutBinding.setTextName(opinionDetail.getOpinionName());
            opinionItemLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            activitySessionDetailBinding.llOpinionLayout.addView(opinionItemLayoutBinding.getRoot());
        }

    }

    /**
     * Reuses the opinion row layout for resources, showing the resource icon and name.
     */
    private void inflateResourceLayout(List<ResourcesDetail> resourcesDetails) {
        for (ResourcesDetail resourcesDetail : resourcesDetails) {
            ViewOpinionItemLayoutBinding rsourceItemLayoutBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(this), R.layout.view_opinion_item_layout, null, false);
            rsourceItemLayoutBinding.setIconName(resourcesDetail.getResourceIcon());
            rsourceItemLayoutBinding.setTextName(resourcesDetail.getResourceName());
            rsourceItemLayoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The resource URL carries "<eventId>/X/<url>/<title>"; split off the url and title parts
                    String urlAndTitle = "" + resourcesDetail.getResourceUrl().substring(resourcesDetail.getResourceUrl().lastIndexOf(getEventId() + "/X/") + (getEventId() + "/X/").length());
                    // The last '/' separates the url from the title, so "abc/Title" splits into
                    // url "abc" and title "Title".
                    int lastIndex = urlAndTitle.lastIndexOf('/');
                    String url ="";
                    try{
                        // If there is no '/', lastIndex is -1 and this throws
                        // StringIndexOutOfBoundsException. It is caught, leaving url empty, and
                        // the title below becomes the whole string.
                        url = urlAndTitle.substring(0,lastIndex);
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    String title = urlAndTitle.substring(lastIndex+1,urlAndTitle.length());
                    Log.d("ddd", "url/title: "+urlAndTitle+"\nUrl: "+url+" \nTitle: "+title);
                    // Both branches finish this activity without calling setResult. The caller
                    // therefore receives RESULT_CANCELED and no bookmark extras from this path.
                    if (getGrundfosPreferences().getBooleanPreference("is_login")) {
                        Intent i = new Intent(SessionDetailActivity.this, DynamicURLActivity.class);
                        i.putExtra("url",""+url);
                        i.putExtra("title",""+title);
                        startActivity(i);
                        finish();
                    } else {
                        Toast toast= Toast.makeText(SessionDetailActivity.this,R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        startActivity(new Intent(SessionDetailActivity.this, SignInActivity.class));
                        finish();
                    }
                }
            });
            activitySessionDetailBinding.llResourceLayout.addView(rsourceItemLayoutBinding.getRoot());
        }

    }


    @Override
    public void onSessionClick(String viewType, SessionDetail sessionDetail, View cardView, int position) {

    }

    @Override
    public void onTimeSlotClick(int timeSlotPosition) {

    }

    @Override
    public void onBookMarkClick(boolean toLog, SessionDetail sessionDetail, int position) {

    }

    @Override
    public void onBackPressed() {
        // Leaves full screen and plays the slide-down animation before the default back handling
        // finishes the activity. No result intent is set here, so bookmark changes are not
        // reported when leaving by back.
        DeviceUtils.clearActivityFullScreen(this);
        makeActivitySlideDown();
        super.onBackPressed();

    }

    @Override
    public void onSpeakerClick(SpeakerDetail speakerDetail) {
        Intent mIntent = new Intent(this, SpeakerDetailsActivity.class);
        mIntent.putExtra("SPEAKER_DETAILS", speakerDetail);
        // Uses request code 103. onActivityResult only delegates to super, so nothing returned
        // from the speaker screen is used here.
        startActivityForResult(mIntent, 103);
        makeActivitySlideUp();
    }

    @Override
    public void onAgendaDateSelect(AgendaData agendaData) {

    }

    private void selectAndUnSelectBookmark() {

        // The target state is the inverse of the model's current flag. No API is called unless the
        // agenda helper's check returns true.
        if (getAgendaHelper().checkBookmarkSession(this, homeModel.getSessionDetail(), !homeModel.getSessionDetail().getBookMarked(), new ArrayList<>(), true)) {
            // Sessions without groups toggle through the single bookmark API. Grouped sessions go
            // through the group API, which can only set the bookmark, never clear it.
            if (homeModel.getSessionDetail().getGroupDetails().size() == 0) {
                getAgendaHelper().callBookmarkApi(this, homeModel.getSessionDetail().getSessionId(),
                        !homeModel.getSessionDetail().getBookMarked(), new AgendaBookMarkListener() {
                            @Override
                            public void onBookMarkApi(BookmarkResponse bookmarkResponse, boolean toBookMark) {
                                // A null response is ignored, and the failure callback is empty,
                                // so the icon and model stay as they were when a call fails.
                                if (bookmarkResponse != null) {
                                    bookMarkChanged = true;
                                    bookMarkSelected = toBookMark;
                                    homeModel.getSessionDetail().setBookMarked(toBookMark);
                                    changeBookmarkIconSelection(toBookMark);
                                }
                            }

                            @Override
                            public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                            }
                        });
            } else {
                // The group call needs a group model; with no earlier choice in the group (a
                // negative previous id) the call books the session alone.
                if (agendaGroupModel != null) {
                    getAgendaHelper().callGroupBookmarkApi(this, agendaGroupModel.getPreviousBookMarkId(),
                            homeModel.getSessionDetail().getSessionId(), agendaGroupModel.getPreviousBookMarkPositon(),
                            position, new AgendaGroupBookMarkListener() {
                                @Override
                                public void onBookMarkApi(BookmarkResponse bookmarkResponse) {
                                    if (bookmarkResponse != null) {
                                        bookMarkChanged = true;
                                        bookMarkSelected = true;
                                        homeModel.getSessionDetail().setBookMarked(true);
                                        changeBookmarkIconSelection(true);
                                    }
                                }

                                @Override
                                public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                                }
                            });
                }
            }

        }
    }
}
