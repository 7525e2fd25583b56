/*
 * Builds the bookmarks list from two observed sources: the agenda from the agenda view model and
 * the bookmark rows from the home view model. Each observer stores its value in a field and calls
 * showBookmarks, which does nothing until both have arrived, and rebuilds the list on every later
 * change of either. Taps on a session or speaker open their detail screens for a result. A tap
 * that removes a bookmark goes through AgendaHelper's check and API call, and the list changes
 * only when the observed bookmark rows change.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.agenda.AgendaBookMarkListener;
import com.alrezo.grundfos.ui.agenda.AgendaListAdapter;
import com.alrezo.grundfos.ui.agenda.AgendaListener;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendee's bookmarked sessions across all days: Room bookmark rows registered "yes", joined
 * with the cached agenda. Opened with IS_BOOKMARK_SCREEN false from the Downloads tab, which also
 * shows the toolbar's e-mail-my-bookmarks action (txtDown), and true from the menu's Bookmarks.
 */
public class BookmarkFragment extends BaseFragment implements AgendaListener {

    /**
     * Created with the bookmark flag true and the user's access type. The same adapter is kept
     * across rebuilds, and showBookmarks pushes each new list into it.
     */
    private AgendaListAdapter agendaListAdapter;
    private TextView txtMenuEmpty;
    /**
     * Latest agenda from its observer; null until the first emission. onBookMarkClick also reads
     * its alert messages.
     */
    private AgendaResponse mAgendaResponse;
    /**
     * Latest bookmark rows from their observer; null until the first emission.
     */
    private List<BookmarkTable> bookmarkTableList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        RecyclerView rvMenuList = view.findViewById(R.id.rvMenuList);
        txtMenuEmpty = view.findViewById(R.id.txtMenuEmpty);
        txtMenuEmpty.setText(R.string.no_bookmarks_str);
        agendaListAdapter = new AgendaListAdapter(getActivity(), this, true, getBaseActivity().getUserAccessType());
        rvMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMenuList.setAdapter(agendaListAdapter);
        // Arguments must be set by the caller. A missing IS_BOOKMARK_SCREEN key reads as false,
        // which shows the e-mail action.
        if (!getArguments().getBoolean("IS_BOOKMARK_SCREEN")) {
            getActivity().findViewById(R.id.txtDown).setVisibility(View.VISIBLE);
        }

        // Observed with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        getBaseActivity().getAgendaViewModel().getAgendaResponse().observe(this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable AgendaResponse agendaResponse) {
                mAgendaResponse = agendaResponse;
                showBookmarks();
            }
        });
        getBaseActivity().getHomeViewModel().getBookmarkSessionResponse().observe(this, new Observer<List<BookmarkTable>>() {
            @Override
            public void onChanged(@Nullable List<BookmarkTable> bookmarkList) {
                bookmarkTableList = bookmarkList;
                showBookmarks();
            }
        });
        return view;
    }

    /**
     * Rebuilds the list once both the agenda and the bookmark rows are there, each session stamped
     * with its day so the adapter shows a date header where the day changes.
     */
    private void showBookmarks() {
        // The two sources arrive independently. Whichever comes first returns here, and the second
        // one triggers the actual build.
        if (mAgendaResponse == null || bookmarkTableList == null) {
            return;
        }
        List<SessionDetail> sessionDetailList = new ArrayList<>();
        // Scans every session of every day for a bookmark row whose type id equals the session id
        // as text and whose registered value matches the yes string, ignoring case. For example,
        // session id 42 matches a row with type id "42" and registered "Yes". The work grows as
        // days times sessions times bookmark rows.
        for (AgendaData agendaData : mAgendaResponse.getData()) {
            for (SessionDetail sessionDetail : agendaData.getSessionDetails()) {
                for (BookmarkTable bookmarkTable : bookmarkTableList) {
                    if (bookmarkTable.getTypeId().equals(String.valueOf(sessionDetail.getSessionId()))
                            && bookmarkTable.getRegistered().equalsIgnoreCase(getString(R.string.yes))) {
                        // Sets the flag and date on the session object from the observed agenda
                        // itself, not on a copy, so anything else holding that agenda sees the
                        // change.
                        sessionDetail.setBookMarked(true);
                        sessionDetail.setSessionDate(agendaData.getDate());
                        sessionDetailList.add(sessionDetail);
                        // Stops at the first matching row, so a session with duplicate bookmark
                        // rows is added only once.
                        break;
                    }
                }
            }
        }
        // The list follows the agenda's day order and then each day's session order.
        agendaListAdapter.setSessionDetailList("", sessionDetailList);
        txtMenuEmpty.setVisibility(sessionDetailList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSessionClick(String date, SessionDetail sessionDetail, View view, int position) {
        // The date comes from the session's own stamp, set in showBookmarks.
        Intent detailIntent = new Intent(getActivity(), SessionDetailActivity.class);
        detailIntent.putExtra("HOME_MODEL", new HomeModel(sessionDetail, sessionDetail.getSessionDate()));
        detailIntent.putExtra("POSITION", position);
        // For a session in a group, adds AgendaHelper's previous group selection. It is computed
        // over the sessions now shown and keyed by the first group's id.
        if (sessionDetail.getGroupDetails().size() > 0) {
            detailIntent.putExtra("GROUP_BOOKMARK_MODEL", getBaseActivity().getAgendaHelper().getPreviousGroupSelection(
                    agendaListAdapter.getSessionDetailList(), sessionDetail.getGroupDetails().get(0).getGroupId()));
        }
        // Uses request code 102 with a shared CARD_VIEW transition from the tapped card. The
        // result is delivered to the activity, not to this fragment.
        ActivityCompat.startActivityForResult(getActivity(), detailIntent, 102,
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "CARD_VIEW").toBundle());
    }

    @Override
    public void onSpeakerClick(SpeakerDetail speakerDetail) {
        Intent detailIntent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        detailIntent.putExtra("SPEAKER_DETAILS", speakerDetail);
        // Uses request code 103, so the result goes to the host activity. The slide-up transition
        // is applied right after the start.
        getActivity().startActivityForResult(detailIntent, 103);
        getBaseActivity().makeActivitySlideUp();
    }

    /**
     * Removes a bookmark (isFavorite is false here) through the same checks and call as the
     * agenda; the Room update then rebuilds the list. Group sessions are changed from the agenda.
     */
    @Override
    public void onBookMarkClick(boolean isFavorite, SessionDetail sessionDetail, int position) {
        // checkBookmarkSession receives the agenda's alert list and false as its last argument.
        // The API call is made only if it passes and the session has no group.
        if (getBaseActivity().getAgendaHelper().checkBookmarkSession(getBaseActivity(), sessionDetail, isFavorite, mAgendaResponse.getMessage(), false)
                && sessionDetail.getGroupDetails().size() == 0) {
            // Both callbacks are empty, so success or failure gives no feedback here. Any change
            // reaches the list only through the observed bookmark rows.
            getBaseActivity().getAgendaHelper().callBookmarkApi(getBaseActivity(), sessionDetail.getSessionId(), isFavorite, new AgendaBookMarkListener() {
                @Override
                public void onBookMarkApi(BookmarkResponse bookmarkResponse, boolean isClicked) {
                }

                @Override
                public void onBookMarkFailed(BookmarkResponse bookmarkResponse) {
                }
            });
        }
    }

    /**
     * This screen has no day picker, so day selection and time-slot taps are ignored.
     */
    @Override
    public void onAgendaDateSelect(AgendaData agendaData) {
    }

    @Override
    public void onTimeSlotClick(int timeSlotPosition) {
    }
}
