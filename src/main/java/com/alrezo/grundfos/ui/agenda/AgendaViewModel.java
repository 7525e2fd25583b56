/*
 * Exposes the agenda cache to the UI through an AgendaRepository built from the application, so
 * the data path outlives configuration changes; each method only delegates to the repository.
 */
package com.alrezo.grundfos.ui.agenda;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;

public class AgendaViewModel extends AndroidViewModel {

    private AgendaRepository agendaRepository;
    public AgendaViewModel(@NonNull Application application) {
        super(application);
        agendaRepository = new AgendaRepository(application);
    }

    public void insertAgendaResponse(AgendaResponse agendaResponse){
        agendaRepository.insertAgendaResponse(agendaResponse);
    }

    public LiveData<AgendaResponse> getAgendaResponse(){
        return agendaRepository.getAgendaResponse();
    }

    /**
     * Starts a background refresh; its result reaches the UI only through the stored response.
     */
    public void updateAgendaResponse() {agendaRepository.getUpdateAgendaData();}

}
