/*
 * Shows a conference agenda one day at a time, as a full session list or a personal list of
 * bookmarked sessions plus open time slots, and handles bookmarking, tag filtering and opening
 * session and speaker details. Data flows from the AgendaResponse argument into mAgendaResponse,
 * then through filterSession and checkTabAndUpdateList, which pick the source list (filtered or
 * whole day), rebuild myAgendaList and hand the result to agendaListAdapter after a short delay.
 * The day shown is always agendaDateAdapter's selected position, and the list indices used by
 * bookmark callbacks refer to whichever source list is active. The filter choice persists in
 * preferences as FILTER_COUNT and TAG_MODEL and is restored by prepareTagList. Views and adapters
 * are created in onCreateView, so every list method needs onCreateView to have run first.
 */
package com.alrezo.grundfos.ui.agenda;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.FragmentAgendaBinding;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.filter.FilterActivity;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.Message;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeListener;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.GrunfosCustomAlertDialog;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Receives the adapters' callbacks through AgendaListener: day picks, session, speaker and
 * bookmark taps, and taps on open time slots.
 */
public class AgendaFragment extends BaseFragment implements AgendaListener {

    private FragmentAgendaBinding fragmentAgendaBinding;
    private AgendaDateAdapter agendaDateAdapter;
    private AgendaListAdapter agendaListAdapter;
    private StickyRecyclerHeadersDecoration stickyDecoration;
    private boolean selection;
    private String TAG = AgendaFragment.class.getSimpleName();
    /**
     * Holds the day list behind everything shown; bookmark results change its SessionDetail
     * objects in place, and setData replaces its days on refresh.
     */
    private AgendaResponse mAgendaResponse;
    /**
     * Tracks whether the day picker list is open, so the day label click can toggle it.
     */
    private boolean isAgendaDateMenuVisible = false;
    /**
     * Number of active filter tags as reported by FilterActivity; any value above 0 makes
     * filteredSessionDetails the source list even when it is empty, which then shows the empty
     * view.
     */
    private int filterCount = 0;
    private boolean isTagListGenerated = false;
    /**
     * Reused for every programmatic scroll; only its target position changes between uses.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * One entry per distinct first-tag id across all days, each with a selected flag; it is sent
     * to FilterActivity and returned from it.
     */
    private List<TagModel> tagModelList = new ArrayList<>();
    /**
     * Rebuilt from the active source list on every checkTabAndUpdateList, whichever tab is
     * showing, because bookmark callbacks map My Agenda rows through it.
     */
    private List<SessionDetail> myAgendaList = new ArrayList<>();
    /**
     * Sessions of the selected day whose first tag is selected; while it is non-empty, list
     * positions from the adapter index into it rather than into the day list.
     */
    private List<SessionDetail> filteredSessionDetails = new ArrayList<>();
    /**
     * True for the Full Agenda tab and false for My Agenda; it decides which list the adapter
     * shows and whether a row position must be mapped back by session id.
     */
    private boolean isFullAgendaSelected = true;

    /**
     * Set from outside by setHomeListener; a swipe refresh and a bookmark response without a
     * message id both call into it.
     */
    private HomeListener homeListener;

    public static AgendaFragment newInstance(AgendaResponse agendaResponse) {
        Bundle args = new Bundle();

        AgendaFragment fragment = new AgendaFragment();
        // The response goes in the arguments, so a fragment the system recreates still has it.
        args.putSerializable("AGENDA_RESPONSE", agendaResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // A missing FILTER extra counts as 0, which turns the filter badge off.
            filterCount = data.getIntExtra("FILTER", 0);

            tagModelList = (List<TagModel>) data.getSerializableExtra("TAG_MODEL");
            // The list is filtered before the icon changes, and the filter count and tag choice
            // are then saved so that prepareTagList can restore them after the next data load.
            filterSession(true);
            changeFilterIcon();

            getBaseActivity().getGrundfosPreferences().setIntegerPreference("FILTER_COUNT", filterCount);
            getBaseActivity().getGrundfosPreferences().setStrPreference("TAG_MODEL", getBaseActivity().getAgendaHelper().tagModelToString(tagModelList));
        }
    }

    /**
     * Keeps a session of the selected day when its first tag matches a selected entry in
     * tagModelList, in the day's own order. For example, with tags A selected and B not, sessions
     * tagged A, B, A give a two-item filtered list. With nothing selected the filtered list is
     * empty, and the day list is shown unless filterCount is above 0.
     */
    private void filterSession(boolean isTabUpdateNeeded) {
        // A fresh list each time, so entries from a previously selected day never carry over.
        filteredSessionDetails = new ArrayList<>();
        List<SessionDetail> sessionDetailList = mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails();
        for (int i = 0; i < sessionDetailList.size(); i++) {
            for (int j = 0; j < tagModelList.size(); j++) {
                if (sessionDetailList.get(i).getTagDetails().get(0).getTagId().equals(tagModelList.get(j).getTag().getTagId())) {
                    if (tagModelList.get(j).isSelected()) {
                        filteredSessionDetails.add(sessionDetailList.get(i));
                    }
                }
            }
        }

        GrundfosLog.e("filterSession: " + filteredSessionDetails.size());

        // Passing false, as updateAgendaAfterBookMark does, only rebuilds filteredSessionDetails
        // and leaves list display, scrolling and tags to the caller.
        if (isTabUpdateNeeded) {
            checkTabAndUpdateList();
            scrollAgendaToTop(0);
            // An empty tag list means no filter has been chosen or restored yet, so one is built
            // before the user opens the filter screen.
            if (tagModelList.size() == 0) {
                prepareTagList(sessionDetailList);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so setUpDefaults can rely on mAgendaResponse being set.
        mAgendaResponse = (AgendaResponse) getArguments().getSerializable("AGENDA_RESPONSE");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getBaseActivity() != null) {
            // Asks the shared view model to refresh the agenda once the host activity exists; the
            // new data comes back through setAgendaResponse.
            getBaseActivity().getAgendaViewModel().updateAgendaResponse();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().getmFirebaseAnalytics().setCurrentScreen(getActivity(), getString(R.string.fullAgendaScreenName), null /* class override */);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding must exist before setUpDefaults and setUpEvents, which reach every view
        // through it.
        fragmentAgendaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_agenda, container, false);
        setUpDefaults();
        setUpEvents();
        return fragmentAgendaBinding.getRoot();
    }

    /**
     * The order matters: the date adapter and the list adapter with its scroller must exist before
     * setAgendaResponse, because that path filters, rebuilds the list and scrolls.
     */
    private void setUpDefaults() {
        setFilterColors();

        agendaDateAdapter = new AgendaDateAdapter(getActivity(), this);
        fragmentAgendaBinding.rvAgendaDates.setAdapter(agendaDateAdapter);
        setAgendaListView();
        setAgendaResponse(mAgendaResponse, false);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // primary color must be a valid color string.
        fragmentAgendaBinding.swipeRefresh.setColorSchemeColors(Color.parseColor(getBaseActivity().getPrimaryColor()));
        fragmentAgendaBinding.llDayLayout.setBackgroundColor(Color.parseColor(getBaseActivity().getPrimaryColor()));
    }

    private void setUpEvents() {
        // Selects Full Agenda at start; this needs agendaListAdapter, which setUpDefaults created
        // just before.
        changeTabSelection(true, 0);

        fragmentAgendaBinding.txtFullAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTabSelection(true, 0);
            }
        });

        fragmentAgendaBinding.txtMyAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTabSelection(false, 0);
            }
        });

        fragmentAgendaBinding.llDayLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAgendaDateRVVisibility(!isAgendaDateMenuVisible);
            }
        });

        fragmentAgendaBinding.rlFilterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filterIntent = new Intent(getActivity(), FilterActivity.class);
                filterIntent.putExtra("FILTER_DAY_LABEL", DateUtils.getDayLabelForAgenda(fragmentAgendaBinding.getDay()));
                filterIntent.putExtra("TAG_MODEL", (Serializable) tagModelList);
                filterIntent.putExtra("FILTER", filterCount);
                // Request code 100 makes onActivityResult treat the result as a filter choice.
                getActivity().startActivityForResult(filterIntent, 100);
                getBaseActivity().makeActivitySlideUp();
            }
        });

        fragmentAgendaBinding.txtAgendaUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies a response stored by setAgendaResponse(…, true); the refresh flag keeps
                // the current day instead of picking one by time again.
                sortDatesAndUpdateAdapter(mAgendaResponse.getData(), true);
                fragmentAgendaBinding.txtAgendaUpdate.setVisibility(View.GONE);
            }
        });

        fragmentAgendaBinding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Needs setHomeListener to have been called first; the spinner is stopped later
                // through hideSwipeToRefresh.
                homeListener.refreshAllData();
            }
        });
    }

    /**
     * Draws the plain filter button as a 40dp oval and the count badge as a shape with 20dp
     * corners, both in the highlight color; changeFilterIcon shows one or the other.
     */
    private void setFilterColors() {
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(DeviceUtils.getPixelsFromDp(getActivity(), 40), DeviceUtils.getPixelsFromDp(getActivity(), 40));
        shape.setColor(Color.parseColor(getBaseActivity().getHighlightColor()));
        shape.setShape(GradientDrawable.OVAL);
        fragmentAgendaBinding.rlFilter.setBackground(shape);

        GradientDrawable shape1 = new GradientDrawable();
        shape1.setCornerRadius(DeviceUtils.getPixelsFromDp(getActivity(), 20));
        shape1.setColor(Color.parseColor(getBaseActivity().getHighlightColor()));
        fragmentAgendaBinding.rlSelectedFilter.setBackground(shape1);
    }

    /**
     * With isUpdate false the given days are shown now, copied into the existing mAgendaResponse.
     * With isUpdate true the response is only stored and the update button appears; the user
     * applies it by tapping the button.
     */
    public void setAgendaResponse(AgendaResponse agendaResponse, boolean isUpdate) {
        if (!isUpdate) {
            GrundfosLog.e("onChanged: " + agendaResponse.getData().size());
            sortDatesAndUpdateAdapter(agendaResponse.getData(), false);
        } else {
            this.mAgendaResponse = agendaResponse;
            fragmentAgendaBinding.txtAgendaUpdate.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Despite the name, the shown code does no sorting. An empty list returns at once and leaves
     * the display unchanged. The first load picks a day from server time; a refresh keeps the
     * selected day and redraws it.
     */
    private void sortDatesAndUpdateAdapter(List<AgendaData> agendaDataList, boolean isRefreshButtonPressed) {
        if (agendaDataList != null && agendaDataList.size() == 0) {
            return;
        }

        mAgendaResponse.setData(agendaDataList);
        if (!isRefreshButtonPressed) {
            // The helper receives server time derived from local time and returns the index of the
            // day to open; that index then drives the binding, the date adapter and the tag list.
            int position = getBaseActivity().getAgendaHelper().agendaDateSelection(mAgendaResponse, DateUtils.getServerTimeFromLocal(getBaseActivity().getGrundfosPreferences()));
            fragmentAgendaBinding.setDay(agendaDataList.get(position).getDate());
            fragmentAgendaBinding.setSelectedDate(agendaDataList.get(position).getDate());
            // Pushes the day text into the views now, before the following steps read
            // fragmentAgendaBinding.getDay().
            fragmentAgendaBinding.executePendingBindings();

            agendaDateAdapter.setSelectedPosition(position);
            agendaDateAdapter.setSelectedDate(agendaDataList.get(position).getDate());
            agendaDateAdapter.setAgendaDataList(agendaDataList);
            prepareTagList(agendaDataList.get(position).getSessionDetails());

            // The filter screen opens automatically only when the local SHOW_FILTER_POPUP flag is
            // set and the response's showPopup text equals the trueStr resource, ignoring case.
            // Clearing the flag first makes this happen at most once.
            if (getBaseActivity().getGrundfosPreferences().getBooleanPreference("SHOW_FILTER_POPUP") && mAgendaResponse.getShowPopup().equalsIgnoreCase(getString(R.string.trueStr))) {

                getBaseActivity().getGrundfosPreferences().setBooleanPreference("SHOW_FILTER_POPUP", false);
                Intent filterIntent = new Intent(getActivity(), FilterActivity.class);
                filterIntent.putExtra("FILTER_DAY_LABEL", DateUtils.getDayLabelForAgenda(fragmentAgendaBinding.getDay()));
                filterIntent.putExtra("TAG_MODEL", (Serializable) tagModelList);
                filterIntent.putExtra("FILTER", filterCount);
                getActivity().startActivityForResult(filterIntent, 100);
                getBaseActivity().makeActivitySlideUp();
            } else {
                // Without the popup, any restored filter is applied to the chosen day at once.
                filterSession(true);
                changeFilterIcon();
            }

        } else {
            scrollAgendaToTop(0);
            agendaDateAdapter.setAgendaDataList(agendaDataList);
            checkTabAndUpdateList();
            // Assumes the selected position still exists in the new day list.
            prepareTagList(agendaDataList.get(agendaDateAdapter.getSelectedPosition()).getSessionDetails());
        }

    }

    /**
     * Builds one TagModel per distinct first-tag id over every day, all unselected. A repeated id
     * removes the earlier entry and appends a new one, so the last session with that tag supplies
     * the Tag object. Example: tags A, B, A give B then A, before prepareTagList sorts them.
     */
    private void createCompleteTagList() {
        tagModelList = new ArrayList<>();
        for (AgendaData agendaData : mAgendaResponse.getData()) {
            for (int i = 0; i < agendaData.getSessionDetails().size(); i++) {
                SessionDetail sessionDetail = agendaData.getSessionDetails().get(i);
                // Only the first match is removed because the list never holds two entries for one
                // tag id.
                for (int j = 0; j < tagModelList.size(); j++) {
                    TagModel tagModel = tagModelList.get(j);
                    if (sessionDetail.getTagDetails().get(0).getTagId().equals(tagModel.getTag().getTagId())) {
                        tagModelList.remove(j);
                        break;
                    }
                }
                tagModelList.add(new TagModel(sessionDetail.getTagDetails().get(0), 0));
            }
        }
        isTagListGenerated = true;
    }

    /**
     * Rebuilds the full tag list, then copies each saved tag's selected flag onto the entry with
     * the same id. Saved tags whose ids no longer exist are dropped, and new tags stay unselected.
     */
    private void prepareTagList(List<SessionDetail> sessionDetails) {
        final List<TagModel> tagModels =
                getBaseActivity().getAgendaHelper().stringToTagModel(getBaseActivity().getGrundfosPreferences().getStrPreference("TAG_MODEL"));
        createCompleteTagList();

        // Restore the saved tag selection onto the freshly built tag list
        if (tagModels.size() > 0) {
            // The saved count is restored only when a saved tag list exists; otherwise the current
            // filterCount stays as it is.
            filterCount = getBaseActivity().getGrundfosPreferences().getIntegerPreference("FILTER_COUNT");
            for (int i = 0; i < tagModelList.size(); i++) {
                for (TagModel tag : tagModels) {
                    if (tag.getTag().getTagId().equals(tagModelList.get(i).getTag().getTagId())) {
                        tagModelList.get(i).setSelected(tag.isSelected());
                    }
                }
            }
        }

        GrundfosLog.e("tagCount:" + tagModelList.size());

        // Orders tags by their tag order for the filter screen; Collections.sort is stable, so
        // tags with an equal order keep the order createCompleteTagList gave them.
        Collections.sort(tagModelList, new Comparator<TagModel>() {
            @Override
            public int compare(TagModel tagModel, TagModel t1) {
                return tagModel.getTag().getTagOrder().compareTo(t1.getTag().getTagOrder());
            }
        });
    }


    private void setAgendaDateRVVisibility(final boolean isAgendaDateMenuVisible) {
        this.isAgendaDateMenuVisible = isAgendaDateMenuVisible;
        if (isAgendaDateMenuVisible) {
            // Redraws the date list on opening so it shows the current selection.
            agendaDateAdapter.notifyDataSetChanged();
            fragmentAgendaBinding.txtArrow.setText(getString(R.string.upArrow));
            fragmentAgendaBinding.txtSelectedDate.setVisibility(View.GONE);
            fragmentAgendaBinding.rvAgendaDates.setVisibility(View.VISIBLE);
        } else {
            fragmentAgendaBinding.txtArrow.setText(getString(R.string.downArrow));
            fragmentAgendaBinding.txtSelectedDate.setVisibility(View.VISIBLE);
            fragmentAgendaBinding.rvAgendaDates.setVisibility(View.GONE);
        }
    }

    /**
     * The position is the row to scroll to after the list is rebuilt; it is 0 for tab taps and the
     * placeholder's timeSlotPosition when an open slot in My Agenda is tapped.
     */
    private void changeTabSelection(boolean isFullAgenda, int position) {
        isFullAgendaSelected = isFullAgenda;
        if (isFullAgenda) {
            fragmentAgendaBinding.txtFullAgenda.setSelected(true);
            fragmentAgendaBinding.txtMyAgenda.setSelected(false);
            agendaListAdapter.setFromMyAgenda(false);

        } else {
            fragmentAgendaBinding.txtFullAgenda.setSelected(false);
            fragmentAgendaBinding.txtMyAgenda.setSelected(true);
            agendaListAdapter.setFromMyAgenda(true);

        }
        // The list is rebuilt before the scroll is posted, so with equal delays the adapter gets
        // its data first.
        checkTabAndUpdateList();
        scrollAgendaToTop(position);


    }

    @Override
    public void onAgendaDateSelect(AgendaData agendaData) {
        fragmentAgendaBinding.setDay(agendaData.getDate());
        fragmentAgendaBinding.setSelectedDate(agendaData.getDate());
        fragmentAgendaBinding.executePendingBindings();
        setAgendaDateRVVisibility(false);

        // Reapplies the current tag choice to the new day and scrolls to its top.
        filterSession(true);
        changeFilterIcon();
    }

    @Override
    public void onSpeakerClick(SpeakerDetail speakerDetail) {
        Intent detailIntent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        detailIntent.putExtra("SPEAKER_DETAILS", speakerDetail);
        // Request code 103 is used for the speaker screen; the result goes to the activity.
        getActivity().startActivityForResult(detailIntent, 103);
        getBaseActivity().makeActivitySlideUp();
    }

    @Override
    public void onSessionClick(String date, SessionDetail sessionDetail, View cardView, int position) {
        HomeModel homeModel = new HomeModel(sessionDetail, date);
        Intent detailIntent = new Intent(getActivity(), SessionDetailActivity.class);
        detailIntent.putExtra("HOME_MODEL", homeModel);
        // While a filter result or the My Agenda tab is shown, the row position is mapped back to
        // the session's index in the full day list.
        if (filteredSessionDetails.size() > 0 || !isFullAgendaSelected) {
            // getAgendaPositionFromFilter returns 0 when the session id is not in the day list.
            detailIntent.putExtra("POSITION", getAgendaPositionFromFilter(sessionDetail.getSessionId()));
        } else {
            detailIntent.putExtra("POSITION", position);
        }
        detailIntent.putExtra("AGENDA_DATE_POSITON", agendaDateAdapter.getSelectedPosition());
        // The group extra is added only for grouped sessions and describes the group's earlier
        // bookmark in the selected day.
        if (sessionDetail.getGroupDetails().size() > 0) {
            int groupId = sessionDetail.getGroupDetails().get(0).getGroupId();
            detailIntent.putExtra("GROUP_BOOKMARK_MODEL", getBaseActivity().getAgendaHelper().getPreviousGroupSelection(
                    mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails(), groupId));
        }
        // The shared-element name CARD_VIEW must match the one in the detail screen for the card
        // transition to play.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(), cardView, "CARD_VIEW");
        // Request code 102 is used for the session detail screen.
        ActivityCompat.startActivityForResult(getActivity(), detailIntent, 102, activityOptions.toBundle());
    }

    @Override
    public void onBookMarkClick(boolean isSelected, SessionDetail sessionDetail, int position) {
        if (!DeviceUtils.isInternetConnectivity(getBaseActivity())) {
            DeviceUtils.showToastMessage(getBaseActivity(), getString(R.string.internet_connection_is_required));
        } else {
            if (!sessionDetail.isDisableCheckBox()) {
                // A false result from the helper stops the tap here and leaves the list unchanged.
                if (getBaseActivity().getAgendaHelper().checkBookmarkSession(getBaseActivity(), sessionDetail, isSelected, mAgendaResponse.getMessage(), isFullAgendaSelected)) {
                    if (sessionDetail.isShouldBeGreyed()) {
                        // Messages are read by index 0, 1 and 5, so the dialog path runs only when
                        // the response holds exactly six messages; with any other count the
                        // bookmark goes ahead without asking.
                        if (mAgendaResponse.getMessage().size() == 6 && !getBaseActivity().getGrundfosPreferences().getBooleanPreference("CHANGE_SESSION")) {
                            GrunfosCustomAlertDialog.newInstance(mAgendaResponse.getMessage().get(1).getText1(), mAgendaResponse.getMessage().get(1).getText2(),
                                    new GrunfosCustomAlertDialog.GrundfosAlertListener() {
                                        @Override
                                        public void onOkClick() {
                                            performBookMark(isSelected, sessionDetail, position, false, sessionDetail.isShouldBeGreyed());
                                        }

                                        @Override
                                        public void onCancelClick() {

                                        }
                                    }, false, getString(R.string.cancel), getString(R.string.yes), "").show(getBaseActivity().getSupportFragmentManager(), "BookMark");
                        } else {
                            performBookMark(isSelected, sessionDetail, position, false, sessionDetail.isShouldBeGreyed());
                        }
                    } else {
                        if (sessionDetail.getHasMultipleSession().equalsIgnoreCase(getString(R.string.yes))) {
                            performBookMark(isSelected, sessionDetail, position, !sessionDetail.isBookMarked(), sessionDetail.isShouldBeGreyed());

                        } else {
                            performBookMark(isSelected, sessionDetail, position, false, sessionDetail.isShouldBeGreyed());
                        }
                    }
                }
            } else {
                // A disabled session only explains itself, using message 5, and only when the
                // response holds six messages.
                if (mAgendaResponse.getMessage().size() == 6)
                    GrunfosCustomAlertDialog.newInstance(mAgendaResponse.getMessage().get(5).getText1(),
                            mAgendaResponse.getMessage().get(5).getText2(), null, true,
                            "", "", "").show(getBaseActivity().getSupportFragmentManager(), "BookMark");
            }
        }

    }

    @Override
    public void onTimeSlotClick(int position) {
        // Switches to the Full Agenda tab and scrolls to the open slot's index in the same source
        // list, which prepareMyAgenda stored as timeSlotPosition.
        changeTabSelection(true, position);
    }

    /**
     * There are three paths: an ungrouped, active session uses the plain bookmark call; an
     * ungrouped, greyed session uses the group call to swap from its previous id, or from its own
     * id when that is empty; a grouped session swaps from the group's current choice that the
     * helper finds in the day list.
     */
    private void performBookMark(boolean isSelected, SessionDetail sessionDetail, int position, boolean finalShowAddedToMyAgemdaAlert, boolean isBookmarkGrayed) {
        if (sessionDetail.getGroupDetails().size() == 0) {
            if (!isBookmarkGrayed)
                getBaseActivity().getAgendaHelper().callBookmarkApi(getBaseActivity(), sessionDetail.getSessionId(), isSelected, new AgendaBookMarkListener() {
                    @Override
                    public void onBookMarkApi(BookmarkResponse bookmarkResponse, boolean isSuccess) {
                        if (bookmarkResponse != null) {
                            if (mAgendaResponse.getMessage().size() == 6) {
                                if (finalShowAddedToMyAgemdaAlert) {
                                    // ADD_TO_AGENDA makes the added alert, message 0, show once
                                    // per install; getBaseActivity is checked because the callback
                                    // can arrive after the fragment is detached.
                                    if (getBaseActivity() != null && !getBaseActivity().getGrundfosPreferences().getBooleanPreference("ADD_TO_AGENDA")) {
                                        getBaseActivity().getGrundfosPreferences().setBooleanPreference("ADD_TO_AGENDA", true);
                                        GrunfosCustomAlertDialog.newInstance(mAgendaResponse.getMessage().get(0).getText1(),
                                                mAgendaResponse.getMessage().get(0).getText2(), null, true,
                                                "", "", "").show(getBaseActivity().getSupportFragmentManager(), "BookMark");
                                    }
                                }
                            }

                            checkBookmarkResponseUpdateValues(bookmarkResponse, position, isSuccess, finalShowAddedToMyAgemdaAlert);

                        }
                    }

                    @Override
                    public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {

                        // isAdded keeps the dialog from being shown after the fragment has left
                        // its activity.
                        if (getBaseActivity() != null && isAdded())
                            GrunfosCustomAlertDialog.newInstance(getString(R.string.error), bookmarkResponse != null ? bookmarkResponse.getMessage() : "Sorry,Please try after sometime!", null,
                                    true, "", "", "").show(getBaseActivity().getSupportFragmentManager(), "Bookmark");
                    }
                });
            else {
                getBaseActivity().getAgendaHelper().
                        callGroupBookmarkApi(getBaseActivity(), TextUtils.isNullOrEmpty(sessionDetail.getPreviousId()) ?
                                        sessionDetail.getSessionId() : Integer.valueOf(sessionDetail.getPreviousId()),
                                sessionDetail.getSessionId(), position, position, new AgendaGroupBookMarkListener() {
                            @Override
                            public void onBookMarkApi(BookmarkResponse bookmarkResponse) {
                                if (bookmarkResponse != null) {
                                    checkBookmarkResponseUpdateValues(bookmarkResponse, position, true, finalShowAddedToMyAgemdaAlert);
                                }
                            }

                            @Override
                            public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                                if (getBaseActivity() != null && isAdded())
                                    GrunfosCustomAlertDialog.newInstance(getString(R.string.error), bookmarkResponse != null ? bookmarkResponse.getMessage() : "Sorry,Please try after sometime!", null,
                                            true, "", "", "").show(getBaseActivity().getSupportFragmentManager(), "Bookmark");
                            }
                        });

            }
        } else {
            int groupId = sessionDetail.getGroupDetails().get(0).getGroupId();
            final AgendaGroupModel agendaGroupModel =
                    getBaseActivity().getAgendaHelper().getPreviousGroupSelection(mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails(),
                            groupId);
            // A negative previous id means nothing in the group is bookmarked yet; the call then
            // books the session alone.
            getBaseActivity().getAgendaHelper().callGroupBookmarkApi(getBaseActivity(), agendaGroupModel.getPreviousBookMarkId(), sessionDetail.getSessionId(),
                    agendaGroupModel.getPreviousBookMarkPositon(), position, new AgendaGroupBookMarkListener() {
                        @Override
                        public void onBookMarkApi(BookmarkResponse bookmarkResponse) {
                            if (bookmarkResponse != null) {
                                // A new choice in the My Agenda tab is mapped by session id to its
                                // index in the source list before marking.
                                updateAgendaListAfterGroupBookmark(agendaGroupModel.getPreviousBookMarkPositon(), isFullAgendaSelected ? position : getPositionForMyAgenda(position));
                            }
                        }

                        @Override
                        public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                        }
                    });
        }
    }

    private void checkBookmarkResponseUpdateValues(BookmarkResponse bookmarkResponse, int position, boolean isSuccess, boolean finalShowAddedToMyAgemdaAlert) {
        // A message id other than empty or -1 marks the session as not booked: its capacity text
        // becomes the fullStr resource, and it is set unbookmarked and greyed. Any other response
        // reloads bookmarks through homeListener.
        if (!TextUtils.isNullOrEmpty(bookmarkResponse.getMessageId())
                && !bookmarkResponse.getMessageId().equalsIgnoreCase("-1")) {

            // The title defaults to empty and the body to the server text; a message with a
            // matching id replaces both, so messageId "3" shows message 3's texts.
            String text1 = "";
            String text2 = bookmarkResponse.getMessage();

            if (mAgendaResponse.getMessage().size() == 6) {
                for (Message message : mAgendaResponse.getMessage()) {
                    // Message ids are Integers, and parseInt throws NumberFormatException for a
                    // non-numeric id.
                    if (message.getId().equals(Integer.parseInt(bookmarkResponse.getMessageId()))) {
                        text1 = message.getText1();
                        text2 = message.getText2();
                    }
                }

                GrunfosCustomAlertDialog.newInstance(text1, text2, null, true,
                        "", "", "").show(getBaseActivity().getSupportFragmentManager(), "BookMark");
            }

            // While a filter is active, the index is in filteredSessionDetails, otherwise in the
            // selected day's session list; a My Agenda row is mapped to it first.
            int index = isFullAgendaSelected ? position : getPositionForMyAgenda(position);
            if (filterCount > 0 || filteredSessionDetails.size() > 0) {

                filteredSessionDetails.get(index).setCapacity(getString(R.string.fullStr));
            } else {
                mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(index).setCapacity(getString(R.string.fullStr));
            }
            updateAgendaListAfterBookmark(bookmarkResponse, index, false);
        } else {
            homeListener.refreshBookmarkData();
        }
    }

    private void updateAgendaListAfterBookmark(BookmarkResponse response, int position, boolean isSuccess) {
        // The list to change follows the same rule as checkTabAndUpdateList. A false isSuccess
        // leaves the session unbookmarked and greyed, and the list is rebuilt so both tabs reflect
        // it.
        if (filterCount > 0 || filteredSessionDetails.size() > 0) {
            filteredSessionDetails.get(position).setBookMarked(isSuccess);
            filteredSessionDetails.get(position).setShouldBeGreyed(!isSuccess);
        } else {
            mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(position).setBookMarked(isSuccess);
            mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(position).setShouldBeGreyed(!isSuccess);
        }

        checkTabAndUpdateList();
    }

    public int getAgendaPositionFromFilter(int sessionId) {
        // Searches the full selected day by session id; the result is an index into that list, not
        // into the filtered one.
        for (int i = 0; i < mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().size(); i++) {
            if (mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(i).getSessionId().equals(sessionId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Marks the new group choice by its index in the list that is currently shown, and clears the
     * earlier one, if any, by its index in the selected day's list, where
     * getPreviousGroupSelection found it.
     */
    private void updateAgendaListAfterGroupBookmark(int previousPosition, int newPosition) {
        if (filterCount > 0 || filteredSessionDetails.size() > 0) {
            filteredSessionDetails.get(newPosition).setBookMarked(true);
        } else {
            mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(newPosition).setBookMarked(true);
        }
        // A negative position means the group had no earlier choice, so nothing is cleared.
        if (previousPosition >= 0)
            mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails().get(previousPosition).setBookMarked(false);
        checkTabAndUpdateList();
    }

    private void setAgendaListView() {

        // Created here so that changeTabSelection and checkTabAndUpdateList can use it as soon as
        // setUpDefaults finishes.
        agendaListAdapter = new AgendaListAdapter(getActivity(), this, false, getBaseActivity().getUserAccessType());

        fragmentAgendaBinding.rvAgendaList.setAdapter(agendaListAdapter);

        // SNAP_TO_START puts the target row at the top of the list instead of just bringing it
        // into view.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    private void scrollAgendaToTop(final int position) {
        // The scroll is delayed 200ms, the same delay checkTabAndUpdateList uses before the
        // adapter gets its new list. Messages with equal delays run in posting order, so when this
        // is called after checkTabAndUpdateList the scroll targets the new rows.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                smoothScroller.setTargetPosition(position);
                fragmentAgendaBinding.rvAgendaList.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        }, 200);
    }

    private void changeFilterIcon() {
        // A positive count swaps the plain filter button for the badge showing the number; zero or
        // less shows the plain button.
        if (filterCount > 0) {
            fragmentAgendaBinding.rlFilter.setVisibility(View.GONE);
            fragmentAgendaBinding.rlSelectedFilter.setVisibility(View.VISIBLE);
            fragmentAgendaBinding.txtFilterCount.setText(filterCount + "");
        } else {
            fragmentAgendaBinding.rlFilter.setVisibility(View.VISIBLE);
            fragmentAgendaBinding.rlSelectedFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps bookmarked sessions in their list order. For an unbooked, open, active session, it
     * adds a placeholder that has only the time, start time, an available flag and the source
     * index. Example: two open 11:00 sessions at indices 4 and 5 give one placeholder with
     * timeSlotPosition 4, when the other checks pass, because the second one finds that start time
     * already present.
     */
    private void prepareMyAgenda(List<SessionDetail> sessionDetails) {
        myAgendaList = new ArrayList<>();
        for (int i = 0; i < sessionDetails.size(); i++) {

            if (sessionDetails.get(i).getBookMarked()) {

                myAgendaList.add(sessionDetails.get(i));
            }
            // Free, still bookable time slot: add a placeholder entry for it
            else if (!sessionDetails.get(i).isSessionExpired() && !checkMyAgendaExistForTime(sessionDetails.get(i).getStartTime())
                    && !getBaseActivity().getAgendaHelper().checkBookmarkExistForTime(sessionDetails, i)
                    && !sessionDetails.get(i).isShouldBeGreyed() && !sessionDetails.get(i).isDisableCheckBox()) {

                SessionDetail sessionDetail = new SessionDetail();
                // The start time is copied so that checkMyAgendaExistForTime can match later
                // sessions against this placeholder.
                sessionDetail.setTime(sessionDetails.get(i).getTime());
                sessionDetail.setStartTime(sessionDetails.get(i).getStartTime());
                sessionDetail.setTimeSlotAvailable(true);
                sessionDetail.setTimeSlotPosition(i);
                myAgendaList.add(sessionDetail);
            }

        }
    }

    /**
     * Compares start times ignoring case against entries added so far, so it only sees bookmarks
     * and placeholders earlier in the list.
     */
    private boolean checkMyAgendaExistForTime(String startTime) {
        for (SessionDetail sessionDetail : myAgendaList) {
            if (sessionDetail.getStartTime().equalsIgnoreCase(startTime)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The source list is the filtered list while a filter is active, otherwise the selected day.
     * Visibility changes at once, but the adapter is fed after 200ms. The Full Agenda runnable
     * keeps the list chosen now, while the My Agenda runnable reads myAgendaList when it runs, so
     * a rebuild within that delay shows the newer list.
     */
    private void checkTabAndUpdateList() {
        List<SessionDetail> sessionList;
        if (filterCount > 0 || filteredSessionDetails.size() > 0) {
            sessionList = filteredSessionDetails;
        } else {
            sessionList = mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails();
        }
        // Always rebuilt, even for Full Agenda, so getPositionForMyAgenda and the My Agenda tab
        // always match the current data.
        prepareMyAgenda(sessionList);
        if (isFullAgendaSelected) {
            if (sessionList.size() > 0) {
                fragmentAgendaBinding.agendaEmptyView.setVisibility(View.GONE);
                fragmentAgendaBinding.rvAgendaList.setVisibility(View.VISIBLE);
                final List<SessionDetail> finalSessionList = sessionList;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        agendaListAdapter.setSessionDetailList(agendaDateAdapter.getSelectedDate(), finalSessionList);
                    }
                }, 200);
            } else {
                fragmentAgendaBinding.agendaEmptyView.setVisibility(View.VISIBLE);
                fragmentAgendaBinding.rvAgendaList.setVisibility(View.GONE);
            }

        } else {
            if (myAgendaList.size() > 0) {
                fragmentAgendaBinding.agendaEmptyView.setVisibility(View.GONE);
                fragmentAgendaBinding.rvAgendaList.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        agendaListAdapter.setSessionDetailList(agendaDateAdapter.getSelectedDate(), myAgendaList);
                    }
                }, 200);
            } else {
                fragmentAgendaBinding.agendaEmptyView.setVisibility(View.VISIBLE);
                fragmentAgendaBinding.rvAgendaList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a My Agenda row to its index in the source list by session id, returning -1 when no
     * session matches. The source list is chosen as in checkTabAndUpdateList.
     */
    private int getPositionForMyAgenda(int myAgendaPosition) {
        // myAgendaPosition must be a valid index into the current myAgendaList.
        SessionDetail sessionDetail = myAgendaList.get(myAgendaPosition);
        List<SessionDetail> sessionList;
        if (filterCount > 0 || filteredSessionDetails.size() > 0) {
            sessionList = filteredSessionDetails;
        } else {
            sessionList = mAgendaResponse.getData().get(agendaDateAdapter.getSelectedPosition()).getSessionDetails();
        }
        for (int i = 0; i < sessionList.size(); i++) {
            if (sessionDetail.getSessionId().equals(sessionList.get(i).getSessionId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the day data after a bookmark reload and refilters without scrolling or rebuilding
     * tags, so the user's place in the list is kept.
     */
    public void updateAgendaAfterBookMark(AgendaResponse agendaResponse) {
        GrundfosLog.e("-updateAgendaAfterBookMark-");
        mAgendaResponse.setData(agendaResponse.getData());
        filterSession(false);
        checkTabAndUpdateList();
    }

    public void hideSwipeToRefresh() {
        // Called when a refresh finishes: it scrolls back to the first row and stops the
        // pull-to-refresh spinner.
        scrollAgendaToTop(0);
        fragmentAgendaBinding.swipeRefresh.setRefreshing(false);
    }

    public void setHomeListener(HomeListener homeListener) {
        // Must be called before a swipe refresh or a bookmark response without a message id, since
        // both call it without a null check.
        this.homeListener = homeListener;
    }
}
