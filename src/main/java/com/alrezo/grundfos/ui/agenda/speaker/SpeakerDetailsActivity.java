/*
 * Shows a profile screen for either a speaker or an attendee, chosen by whether the launching
 * intent carries a SPEAKER_DETAILS extra. For a speaker, it fills the header from the passed
 * SpeakerDetail and asks the server whether the speaker is bookmarked. Once local bookmark rows
 * arrive from the home view model, it observes the agenda and lists every session that names this
 * speaker, flagging each one from those rows. For an attendee, it loads the profile by ATTENDEE_ID
 * and hides the bio and bookmark controls. Session bookmark changes, made here or returned from
 * the session detail screen under request code 102, update sessionDetailList by position and
 * reload it into the adapter.
 */
package com.alrezo.grundfos.ui.agenda.speaker;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivitySpeakerDetailsBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.AgendaBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaGroupBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaGroupModel;
import com.alrezo.grundfos.ui.agenda.AgendaListAdapter;
import com.alrezo.grundfos.ui.agenda.AgendaListener;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.profile.ProfileOutput;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.squareup.picasso.Picasso;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.noties.markwon.Markwon;

/**
 * Serves as the AgendaListener for its own session list, so taps inside the adapter come back to
 * onSessionClick, onBookMarkClick and onSpeakerClick.
 */
public class SpeakerDetailsActivity extends BaseActivity implements AgendaListener {

    private ActivitySpeakerDetailsBinding activitySpeakerBinding;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Stays null until the agenda observer first delivers a response; the bookmark observer
     * subscribes to the agenda only while this is still null.
     */
    private AgendaResponse mAgendaResponse;
    private AgendaListAdapter agendaListAdapter;
    /**
     * Positions reported by the adapter and by result intents are indexes into this list.
     * prepareSpeakerAgendaList replaces the list and hands it to a new adapter.
     */
    private List<SessionDetail> sessionDetailList = new ArrayList<>();
    private SpeakerDetail mSpeakerDetail;
    /**
     * Mirrors the server's bookmark state for this speaker and decides whether a tap sends an add
     * or a delete. It is set by checkSpeakerBookmark and flipped only after a successful call.
     */
    private boolean isSpeakerBookmarked = false;
    /**
     * Holds the local bookmark rows, replaced whenever the home view model emits a non-null list;
     * read while building the session list.
     */
    private List<BookmarkTable> bookmarkTableList = new ArrayList<>();
    /**
     * Filled from the ATTENDEE_ID extra when no speaker is passed.
     */
    private String attendeeId = "";
    private StickyRecyclerHeadersDecoration stickyDecoration;
    /**
     * Bio text and its ellipsis dot; the dot and the View more button appear only when the bio
     * runs past five lines.
     */
    private TextView expandTextView, dotView;
    private RelativeLayout rlExpand_text_view;
    private TextView btnViewMore;

    String defaultDescription = "Grundfos in association with Channel NewsAsia (Asia's leading news network) is hosting a panel discussion on 'World " +
            "Water Challenges and Intelligent Solutions'. Join us in this critical discussion with industry experts, which will include topics " +
            "ranging from water supply & management, wastewater, quality of water and sustainable infrastructure to guard against flooding and" +
            " water scarcity. We will also deep dive into the challenges of the current global water situation including: \n\n * Development\n " +
            "* Pollution\n * Climate Change\n * Summary & Water sustainability\n\n*Note: This session is filmed by Channel NewsAsia, and the " +
            "network will air this programme on September 4th with repeats on September 5th & 6th, 2018.*";


    String defaultDescriptionWithBreaks = "Grundfos in association with Channel NewsAsia (Asia's leading news network) is hosting a panel discussion on 'World " +
            "Water Challenges and Intelligent Solutions'. Join us in this critical discussion with industry experts, which will include topics " +
            "ranging from water supply & management, wastewater, quality of water and sustainable infrastructure to guard against flooding and" +
            " water scarcity. We will also deep dive into the challenges of the current global water situation including:\n" +
            "\n" +
            " * Development\n" +
            " \n" +
            " * Pollution\n" +
            " * Climate Change\n" +
            " \n" +
            " * Summary & Water sustainability\n" +
            "\n" +
            "*Note: This session is filmed by Channel NewsAsia, and the " +
            "network will air this programme on September 4th with repeats on September 5th & 6th, 2018.*";
    /**
     * Handles the session detail result under request 102. Without GROUP_BOOKMARK_MODEL, the flag
     * at POSITION is set to the returned selection. With a group model, the mark moves from the
     * group's previously bookmarked position to POSITION. A POSITION below zero, including the
     * default -1, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data.hasExtra("DETAIL_BOOKMARK_SELECTION")) {
                int position = data.getIntExtra("POSITION", -1);
                if (position >= 0) {
                    if (!data.hasExtra("GROUP_BOOKMARK_MODEL"))
                        updateAgendaListAfterBookmark(position, data.getBooleanExtra("DETAIL_BOOKMARK_SELECTION", false));
                    else {
                        AgendaGroupModel agendaGroupModel = (AgendaGroupModel) data.getSerializableExtra("GROUP_BOOKMARK_MODEL");
                        updateAgendaListAfterGroupBookmark(agendaGroupModel.getPreviousBookMarkPositon(), position);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrundfosLog.e("SpeakerDetail-->Screen:Enter");
        DeviceUtils.makeActivityFullScreen(this);
        activitySpeakerBinding = DataBindingUtil.setContentView(this, R.layout.activity_speaker_details);
        // initViews runs first because checkSpeakerOrAttendee fills the views it looks up, and
        // setUpEvents attaches a listener to btnViewMore, which initViews assigns.
        initViews();
        checkSpeakerOrAttendee();
        setUpEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // set Screen name for analytics
        getmFirebaseAnalytics().setCurrentScreen(this, getString(R.string.SingleAttendeeScreenName), null /* class override */);

    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    private void initViews() {
        rlExpand_text_view = findViewById(R.id.rlExpand_text_view);
        expandTextView = findViewById(R.id.expandTextView);
        dotView = findViewById(R.id.dotView);
        btnViewMore = findViewById(R.id.btnViewMore);

        setCloseBtnColor(activitySpeakerBinding.closeLayout.txtClose);
    }

    /**
     * Reads mSpeakerDetail, so checkSpeakerOrAttendee must have set that field before this is
     * called.
     */
    private void setSpeakerDetailsData() {
        activitySpeakerBinding.setName(mSpeakerDetail.getSpeakerName());
        activitySpeakerBinding.setDesignation(mSpeakerDetail.getSpeakerDesignation());
        activitySpeakerBinding.setCompanyName(mSpeakerDetail.getSpeakerCompany());

        // The web image becomes visible only once Picasso loads it. An empty URL or a load error
        // leaves the placeholder ivProfile showing instead.
        if (!TextUtils.isNullOrEmpty(mSpeakerDetail.getSpeakerPicture())) {
            Picasso.with(SpeakerDetailsActivity.this).load(mSpeakerDetail.getSpeakerPicture()).into(activitySpeakerBinding.ivProfileWeb, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    activitySpeakerBinding.ivProfileWeb.setVisibility(View.VISIBLE);
                    activitySpeakerBinding.ivProfile.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError() {
                    activitySpeakerBinding.ivProfileWeb.setVisibility(View.INVISIBLE);
                    activitySpeakerBinding.ivProfile.setVisibility(View.VISIBLE);
                }
            });
        } else {
            activitySpeakerBinding.ivProfileWeb.setVisibility(View.INVISIBLE);
            activitySpeakerBinding.ivProfile.setVisibility(View.VISIBLE);
        }

        // An empty bio hides the whole bio block; otherwise the bio is rendered as Markdown into
        // the text view.
        if (TextUtils.isNullOrEmpty(mSpeakerDetail.getSpeakerBio()))
            rlExpand_text_view.setVisibility(View.GONE);
        else Markwon.setMarkdown(expandTextView, mSpeakerDetail.getSpeakerBio());

        // getLineCount is only meaningful after layout, so the check is posted to run after
        // measurement. For example, a seven-line bio shows the dot and View more, while a
        // five-line bio shows neither.
        expandTextView.post(new Runnable() {
            @Override
            public void run() {
                if (expandTextView.getLineCount() > 5) {
                    dotView.setVisibility(View.VISIBLE);
                    btnViewMore.setVisibility(View.VISIBLE);
                }

            }
        });
        // For a speaker, the contact block needs both email and phone, and missing either one
        // hides it; the attendee path hides it only when both are missing.
        if (TextUtils.isNullOrEmpty(mSpeakerDetail.getSpeakerEmail()) || TextUtils.isNullOrEmpty(mSpeakerDetail.getSpeakerPhone())) {
            activitySpeakerBinding.llContactLayout.setVisibility(View.GONE);
        } else {
            activitySpeakerBinding.contactLayout.tvFirst.setText(mSpeakerDetail.getSpeakerEmail());
            activitySpeakerBinding.contactLayout.tvSecond.setText(mSpeakerDetail.getSpeakerPhone());
        }

    }

    /**
     * Attendee mode hides the bio and the speaker bookmark, and shows or hides the email and phone
     * rows independently.
     */
    private void setAttendeeData(ProfileOutput profileOutput) {

        rlExpand_text_view.setVisibility(View.GONE);
        activitySpeakerBinding.rlBookmark.setVisibility(View.GONE);

        // First and last name are joined with one space; by string concatenation a null part
        // appears as the text null.
        activitySpeakerBinding.setName(profileOutput.getFirstName() + " " + profileOutput.getLastName());
        activitySpeakerBinding.setDesignation(profileOutput.getDesignation());
        activitySpeakerBinding.setCompanyName(profileOutput.getCompany());

        if (!TextUtils.isNullOrEmpty(profileOutput.getProfilePic())) {
            Picasso.with(SpeakerDetailsActivity.this).load(profileOutput.getProfilePic()).into(activitySpeakerBinding.ivProfileWeb, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    activitySpeakerBinding.ivProfileWeb.setVisibility(View.VISIBLE);
                    activitySpeakerBinding.ivProfile.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError() {
                    activitySpeakerBinding.ivProfileWeb.setVisibility(View.INVISIBLE);
                    activitySpeakerBinding.ivProfile.setVisibility(View.VISIBLE);
                }
            });
        } else {
            activitySpeakerBinding.ivProfileWeb.setVisibility(View.INVISIBLE);
            activitySpeakerBinding.ivProfile.setVisibility(View.VISIBLE);
        }

        // The block hides only when both fields are empty; with just one present, only the other
        // row is hidden.
        if (TextUtils.isNullOrEmpty(profileOutput.getEmail()) && TextUtils.isNullOrEmpty(profileOutput.getPhone())) {
            activitySpeakerBinding.llContactLayout.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isNullOrEmpty(profileOutput.getEmail())) {
                activitySpeakerBinding.contactLayout.tvFirst.setText(profileOutput.getEmail());
            } else {
                activitySpeakerBinding.contactLayout.rlFirst.setVisibility(View.GONE);
            }
            if (!TextUtils.isNullOrEmpty(profileOutput.getPhone())) {
                activitySpeakerBinding.contactLayout.rlSecond.setVisibility(View.VISIBLE);
                activitySpeakerBinding.contactLayout.tvSecond.setText(profileOutput.getPhone());
            } else {
                activitySpeakerBinding.contactLayout.rlSecond.setVisibility(View.GONE);
            }
        }
        // The divider is hidden for attendees whichever contact rows remain.
        activitySpeakerBinding.viewContactDivider.setVisibility(View.GONE);
    }

    /**
     * Creates a new adapter on every rebuild, with this activity as both context and listener. It
     * then loads sessionDetailList under an empty date string.
     */
    private void setAgendaListView() {

        agendaListAdapter = new AgendaListAdapter(SpeakerDetailsActivity.this, SpeakerDetailsActivity.this, true, getUserAccessType());
        activitySpeakerBinding.rvSpeakerAgenda.setAdapter(agendaListAdapter);

        // Smooth scroller that snaps its target item to the top of the view.
        smoothScroller = new LinearSmoothScroller(SpeakerDetailsActivity.this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        agendaListAdapter.setSessionDetailList("", sessionDetailList);
    }

    /**
     * Walks every agenda day in order and keeps each session whose speaker list contains this
     * speaker's id, compared ignoring case. Each kept session is stamped with its day's date and
     * bookmark flag, and then the adapter is rebuilt. For example, a speaker in one session on day
     * one and one on day three yields a two-item list carrying those two dates.
     */
    private void prepareSpeakerAgendaList() {
        // Starting from a new list means a repeated agenda emission rebuilds the sessions rather
        // than appending duplicates.
        sessionDetailList = new ArrayList<>();

        for (AgendaData agendaData : mAgendaResponse.getData()) {
            for (int subPosition = 0; subPosition < agendaData.getSessionDetails().size(); subPosition++) {
                SessionDetail sessionDetail = agendaData.getSessionDetails().get(subPosition);
                if (sessionDetail.getSpeakerDetails().size() > 0) {
                    for (SpeakerDetail speakerDetail : sessionDetail.getSpeakerDetails()) {
                        if (mSpeakerDetail.getSpeakerId().equalsIgnoreCase(speakerDetail.getSpeakerId())) {
                            // A session is marked bookmarked when the local bookmark row with its
                            // session id as typeId is registered. It is never cleared here, so a
                            // flag already on the shared SessionDetail object stays set.
                            for (BookmarkTable bookmarkTable : bookmarkTableList) {

                                if (bookmarkTable.getTypeId().equals(String.valueOf(sessionDetail.getSessionId()))
                                        && bookmarkTable.getRegistered().equalsIgnoreCase(getString(R.string.yes))) {
                                    sessionDetail.setBookMarked(true);
                                    break;
                                }
                            }
                            // The day's date is stored on the session so onSessionClick can build
                            // its HomeModel from the session alone.
                            sessionDetail.setSessionDate(agendaData.getDate());
                            sessionDetailList.add(sessionDetail);
                            // Stops scanning speakers once matched, so a session that lists this
                            // speaker twice is added only once.
                            break;
                        }
                    }
                }
            }

        }

        GrundfosLog.e("sessionDetail:" + sessionDetailList.size());
        setAgendaListView();
    }

    private void setUpEvents() {

        // Close clears full screen, returns RESULT_OK with no data, finishes, and then plays the
        // slide-down transition.
        activitySpeakerBinding.closeLayout.txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceUtils.clearActivityFullScreen(SpeakerDetailsActivity.this);
                setResult(RESULT_OK);
                finish();
                makeActivitySlideDown();
            }
        });

        // A tap sends an add when unbookmarked and a delete when bookmarked; the two calls take
        // the id and label arguments in different orders. The flag and icon change only when the
        // body reports success 1, so a failure or an error body leaves both as they were.
        activitySpeakerBinding.rlBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a good connection, the tap only shows a toast.
                if (DeviceUtils.isInternetConnectivityGood(SpeakerDetailsActivity.this)) {
                    if (!isSpeakerBookmarked)
                        getApiInterface().updateBookmark(getRegNo(), getString(R.string.speakerLabel), mSpeakerDetail.getSpeakerId()).enqueue(new retrofit2.Callback<BookmarkResponse>() {
                            @Override
                            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                                BookmarkResponse bookmarkResponse = response.body();
                                if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {
                                    isSpeakerBookmarked = true;
                                    changeBookmarkIconSelection(isSpeakerBookmarked);
                                }
                            }

                            @Override
                            public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                            }
                        });
                    else
                        getApiInterface().deleteBookmark(getRegNo(), mSpeakerDetail.getSpeakerId(), getString(R.string.speakerLabel)).enqueue(new retrofit2.Callback<BookmarkResponse>() {
                            @Override
                            public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
                                BookmarkResponse bookmarkResponse = response.body();
                                if (bookmarkResponse != null && bookmarkResponse.getSuccess().equals(1)) {
                                    isSpeakerBookmarked = false;
                                    changeBookmarkIconSelection(isSpeakerBookmarked);
                                }
                            }

                            @Override
                            public void onFailure(Call<BookmarkResponse> call, Throwable t) {
                            }
                        });
                } else {
                    DeviceUtils.showToastMessage(SpeakerDetailsActivity.this, getString(R.string.internet_connection_is_required));
                }
            }
        });

        btnViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Animates maxLines up to 100 over 350 ms, so a bio longer than 100 lines stays
                // cut at 100.
                ObjectAnimator animator = ObjectAnimator.ofInt(expandTextView, "maxLines", 100);
                animator.setDuration(350);
                animator.start();
                dotView.setVisibility(View.GONE);
                btnViewMore.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs the same full-screen clearing and slide-down as Close but sets no result, so the caller
     * receives the default canceled result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DeviceUtils.clearActivityFullScreen(SpeakerDetailsActivity.this);
        makeActivitySlideDown();
    }

    private void checkSpeakerOrAttendee() {
        if (getIntent().hasExtra("SPEAKER_DETAILS")) {
            mSpeakerDetail = (SpeakerDetail) getIntent().getSerializableExtra("SPEAKER_DETAILS");
            // Local bookmark rows must be known before sessions are flagged, so the agenda is
            // observed only from inside this observer and only while no agenda has loaded. Later
            // bookmark emissions just replace bookmarkTableList without rebuilding the list.
            getHomeViewModel().getBookmarkSessionResponse().observe(this, new Observer<List<BookmarkTable>>() {
                @Override
                public void onChanged(@Nullable List<BookmarkTable> response) {
                    GrundfosLog.e("-------bookmark local data");
                    if (response != null)
                        bookmarkTableList = response;
                    if (mAgendaResponse == null)
                        getAgendaValuePrepareData();
                }
            });
            // The header is filled at once from the passed object, independent of both network
            // calls.
            setSpeakerDetailsData();

            // Only a body with success 1 updates the speaker bookmark; the flag is true when the
            // bookmark field equals the yes string, ignoring case.
            getApiInterface().checkSpeakerBookmark(getRegNo(), mSpeakerDetail.getSpeakerId()).enqueue(new retrofit2.Callback<SpeakerCheckResponse>() {
                @Override
                public void onResponse(Call<SpeakerCheckResponse> call, Response<SpeakerCheckResponse> response) {
                    SpeakerCheckResponse speakerCheckResponse = response.body();
                    if (speakerCheckResponse != null && speakerCheckResponse.getSuccess() == 1) {

                        isSpeakerBookmarked = speakerCheckResponse.getBookmark().equalsIgnoreCase(getString(R.string.yes));
                        changeBookmarkIconSelection(isSpeakerBookmarked);
                    }
                }

                @Override
                public void onFailure(Call<SpeakerCheckResponse> call, Throwable t) {
                }
            });
        } else {
            // In attendee mode with no connectivity, the whole scroll view is hidden and a toast
            // is shown. Otherwise the profile is fetched, and the first output entry, if there is
            // one, is displayed.
            attendeeId = getIntent().getStringExtra("ATTENDEE_ID");

            if (DeviceUtils.isInternetConnectivity(SpeakerDetailsActivity.this)) {
                getApiInterface().getProfileResponse(attendeeId).enqueue(new retrofit2.Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        GrundfosLog.e("--Attendee api success");
                        ProfileResponse profileResponse = response.body();
                        if (profileResponse != null && profileResponse.getSuccess() == 1 && profileResponse.getOutput().size() > 0) {
                            setAttendeeData(profileResponse.getOutput().get(0));
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        GrundfosLog.e("--Attendee api error");
                    }
                });
            } else {
                activitySpeakerBinding.nestedScrollView.setVisibility(View.GONE);
                DeviceUtils.showToastMessage(SpeakerDetailsActivity.this, getString(R.string.internet_connection_is_required));
            }
        }
    }

    /**
     * Every non-null agenda emission replaces mAgendaResponse and rebuilds the list, so later
     * agenda updates also reach the screen.
     */
    public void getAgendaValuePrepareData() {
        getAgendaViewModel().getAgendaResponse().observe(SpeakerDetailsActivity.this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable AgendaResponse response) {
                if (response != null) {
                    mAgendaResponse = response;
                    prepareSpeakerAgendaList();
                }
            }
        });
    }

    /**
     * Selected paints both glyphs in the bookmark colour. Unselected makes the solid glyph white
     * and the outline the highlight colour, which Color.parseColor needs as a valid colour string.
     */
    private void changeBookmarkIconSelection(boolean isBookMark) {
        if (isBookMark) {
            activitySpeakerBinding.bookMarkLayout.tvBookMarkSolid.setTextColor(ContextCompat.getColor(this, R.color.bookmarkSelection));
            activitySpeakerBinding.bookMarkLayout.tvBookMark.setTextColor(ContextCompat.getColor(this, R.color.bookmarkSelection));
        } else {
            activitySpeakerBinding.bookMarkLayout.tvBookMarkSolid.setTextColor(ContextCompat.getColor(this, R.color.white));
            activitySpeakerBinding.bookMarkLayout.tvBookMark.setTextColor(Color.parseColor(getHighlightColor()));
        }
    }

    /**
     * Starts a new instance of this screen for the tapped speaker under request 103, stacking it
     * above this one.
     */
    @Override
    public void onSpeakerClick(SpeakerDetail speakerDetail) {

        Intent intent = new Intent(SpeakerDetailsActivity.this, SpeakerDetailsActivity.class);
        intent.putExtra("SPEAKER_DETAILS", speakerDetail);
        startActivityForResult(intent, 103);
        makeActivitySlideUp();

    }

    @Override
    public void onAgendaDateSelect(AgendaData agendaData) {

    }

    @Override
    public void onTimeSlotClick(int position) {

    }

    /**
     * Opens session detail under request 102, with a shared-element transition named CARD_VIEW on
     * the tapped card. For a grouped session, it also passes the group's current bookmark
     * selection, found by the first group id, which onActivityResult reads back to move the mark.
     */
    @Override
    public void onSessionClick(String date, SessionDetail sessionDetail, View rootView, int position) {
        HomeModel homeModel = new HomeModel(sessionDetail, sessionDetail.getSessionDate());

        Intent cardViewIntent = new Intent(this, SessionDetailActivity.class);
        cardViewIntent.putExtra("HOME_MODEL", homeModel);
        cardViewIntent.putExtra("POSITION", position);
        if (sessionDetail.getGroupDetails().size() > 0) {
            int groupId = sessionDetail.getGroupDetails().get(0).getGroupId();
            cardViewIntent.putExtra("GROUP_BOOKMARK_MODEL", getAgendaHelper().getPreviousGroupSelection(sessionDetailList, groupId));
        }
        ActivityCompat.startActivityForResult(this, cardViewIntent, 102, ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                rootView, "CARD_VIEW").toBundle());
    }

    /**
     * The helper check receives the agenda message, so mAgendaResponse must be loaded; that holds
     * whenever the list has items, since the list is built from it.
     */
    @Override
    public void onBookMarkClick(boolean isBookmark, SessionDetail sessionDetail, int position) {
        if (getAgendaHelper().checkBookmarkSession(this, sessionDetail, isBookmark, mAgendaResponse.getMessage(), true)) {
            // An ungrouped session toggles alone; a non-null response sets the flag at position to
            // the requested state.
            if (sessionDetail.getGroupDetails().size() == 0) {
                getAgendaHelper().callBookmarkApi(SpeakerDetailsActivity.this, sessionDetail.getSessionId(), isBookmark, new AgendaBookMarkListener() {
                    @Override
                    public void onBookMarkApi(BookmarkResponse bookmarkResponse, boolean isBookmark) {
                        if (bookmarkResponse != null) {
                            updateAgendaListAfterBookmark(position, isBookmark);
                        }

                    }

                    @Override
                    public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                    }
                });
            } else {
                // A grouped session uses the first group id and that group's earlier selection in
                // sessionDetailList, so bookmarking it also clears the session marked before.
                int currentGroupId = sessionDetail.getGroupDetails().get(0).getGroupId();
                final AgendaGroupModel agendaGroupModel = getAgendaHelper().getPreviousGroupSelection(sessionDetailList, currentGroupId);
                // A negative previous id means no session in the group is bookmarked yet; the call
                // then books the session alone.
                getAgendaHelper().callGroupBookmarkApi(SpeakerDetailsActivity.this, agendaGroupModel.getPreviousBookMarkId(), sessionDetail.getSessionId(), agendaGroupModel.getPreviousBookMarkPositon(), position, new AgendaGroupBookMarkListener() {
                    @Override
                    public void onBookMarkApi(BookmarkResponse bookmarkResponse) {
                        if (bookmarkResponse != null) {
                            updateAgendaListAfterGroupBookmark(agendaGroupModel.getPreviousBookMarkPositon(), position);
                        }
                    }

                    @Override
                    public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                    }
                });
            }
        }
    }

    /**
     * Sets the flag at position, which must index sessionDetailList, and reloads the whole list
     * into the adapter.
     */
    private void updateAgendaListAfterBookmark(int position, boolean isBookmark) {
        sessionDetailList.get(position).setBookMarked(isBookmark);
        agendaListAdapter.setSessionDetailList("", sessionDetailList);
    }

    /**
     * The current session is set before the previous one, if any (-1: none). If both indices are
     * equal, the session ends up unmarked.
     */
    private void updateAgendaListAfterGroupBookmark(int previousPosition, int currentPosition) {
        sessionDetailList.get(currentPosition).setBookMarked(true);
        if (previousPosition >= 0)
            sessionDetailList.get(previousPosition).setBookMarked(false);
        agendaListAdapter.setSessionDetailList("", sessionDetailList);
    }

}
