/*
 * Callbacks through which the agenda adapters hand user actions to their host: date choice,
 * bookmark toggle, and session, speaker and time-slot taps, each carrying the data of the tapped
 * entry.
 */
package com.alrezo.grundfos.ui.agenda;

import android.view.View;

import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;

public interface AgendaListener {

    void onAgendaDateSelect(AgendaData agendaData);

    void onBookMarkClick(boolean isFavorite, SessionDetail sessionDetail, int position);

    void onSessionClick(String date, SessionDetail sessionDetail, View view, int position);

    void onSpeakerClick(SpeakerDetail speakerDetail);

    void onTimeSlotClick(int timeSlotPosition);

}
