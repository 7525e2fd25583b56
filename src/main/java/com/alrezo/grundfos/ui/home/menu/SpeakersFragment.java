/*
 * Builds a speaker list from the agenda LiveData held by the base activity. Each time the agenda
 * changes it walks days, then sessions, then speakers, and keeps the first entry for each speaker
 * id. It then swaps in a new adapter and toggles the empty message. The fragment is the adapter's
 * listener, and only speaker taps do anything; they open the speaker screen.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseFragment;
import com.alrezo.grundfos.ui.agenda.AgendaListener;
import com.alrezo.grundfos.ui.agenda.SpeakerListAdapter;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event's speakers, gathered from the cached agenda's sessions (each speaker once, in agenda
 * order). A tap opens the speaker screen with request 103, as the agenda does.
 */
public class SpeakersFragment extends BaseFragment implements AgendaListener {

    /**
     * Both views are looked up in onCreateView and used again in the observer, so the observer
     * relies on them being set first.
     */
    private RecyclerView rvMenuList;
    private TextView txtMenuEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This reuses the bookmark layout, which supplies the rvMenuList and txtMenuEmpty ids.
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        rvMenuList = view.findViewById(R.id.rvMenuList);
        txtMenuEmpty = view.findViewById(R.id.txtMenuEmpty);
        txtMenuEmpty.setText(R.string.no_speakers_str);
        rvMenuList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The fragment is the lifecycle owner, so updates stop when it is destroyed, and each new
        // agenda value rebuilds the whole list.
        getBaseActivity().getAgendaViewModel().getAgendaResponse().observe(this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable AgendaResponse agendaResponse) {
                // The LinkedHashMap is keyed by speaker id and keeps the order in which ids first
                // appear. A speaker in two sessions is listed once, with the details from the
                // earlier session.
                Map<String, SpeakerDetail> speakers = new LinkedHashMap<>();
                // A null agenda leaves the map empty, so the list is cleared and the empty message
                // shows.
                if (agendaResponse != null) {
                    for (AgendaData agendaData : agendaResponse.getData()) {
                        for (SessionDetail sessionDetail : agendaData.getSessionDetails()) {
                            for (SpeakerDetail speakerDetail : sessionDetail.getSpeakerDetails()) {
                                if (!speakers.containsKey(speakerDetail.getSpeakerId())) {
                                    speakers.put(speakerDetail.getSpeakerId(), speakerDetail);
                                }
                            }
                        }
                    }
                }
                // A fresh adapter is set on every change instead of updating the old one, so
                // scroll position may reset.
                rvMenuList.setAdapter(new SpeakerListAdapter(getActivity(), new ArrayList<>(speakers.values()), SpeakersFragment.this));
                // The empty message shows only when no speaker was found.
                txtMenuEmpty.setVisibility(speakers.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void onSpeakerClick(SpeakerDetail speakerDetail) {
        Intent detailIntent = new Intent(getActivity(), SpeakerDetailsActivity.class);
        detailIntent.putExtra("SPEAKER_DETAILS", speakerDetail);
        // The request is started from the activity, not the fragment, so the result with code 103
        // goes to the activity's onActivityResult.
        getActivity().startActivityForResult(detailIntent, 103);
        getBaseActivity().makeActivitySlideUp();
    }

    /**
     * The remaining AgendaListener callbacks have empty bodies because this list only reacts to
     * speaker taps.
     */
    @Override
    public void onAgendaDateSelect(AgendaData agendaData) {
    }

    @Override
    public void onBookMarkClick(boolean isFavorite, SessionDetail sessionDetail, int position) {
    }

    @Override
    public void onSessionClick(String date, SessionDetail sessionDetail, View view, int position) {
    }

    @Override
    public void onTimeSlotClick(int timeSlotPosition) {
    }
}
