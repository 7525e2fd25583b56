/*
 * Keeps one cached agenda response in the local database and refreshes it from the server. Writes
 * and refreshes run on AsyncTask background threads, and reads come back as the dao's LiveData. A
 * refresh asks only for changes since the cached response's last update time. When those changes
 * hold data, they are saved through the same insert path, which overwrites the single stored row.
 */
package com.alrezo.grundfos.ui.agenda;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.GrundfosApp;
import com.alrezo.grundfos.database.AgendaDao;
import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AgendaRepository {

    private AgendaDao dao;
    private Application application;
    private GrundfosDatabase grundfosDatabase;

    public AgendaRepository(Application application) {
        this.application = application;
        grundfosDatabase = GrundfosDatabase.getDatabase(application);
        dao = grundfosDatabase.getAgendaDao();
    }

    /**
     * Returns at once; the write happens later on a background thread.
     */
    public void insertAgendaResponse(AgendaResponse agendaResponse) {
        new insertAgendaResponseTask(dao).execute(agendaResponse);
    }

    public LiveData<AgendaResponse> getAgendaResponse() {
        return dao.getAgendaResponseInLiveData();
    }

    public void getUpdateAgendaData() {
        new UpdateAgendaAsync(dao).execute();
    }

    class insertAgendaResponseTask extends AsyncTask<AgendaResponse, Void, Void> {

        AgendaDao agendaDao;

        public insertAgendaResponseTask(AgendaDao agendaResponseDao) {
            this.agendaDao = agendaResponseDao;
        }

        @Override
        protected Void doInBackground(AgendaResponse... agendaResponses) {
            // Keeps a single stored row. When one exists, the new model takes its id and updates
            // it, so a second insert replaces the row rather than adding one. The passed model's
            // id field is changed in place.
            AgendaResponse agendaResponse = agendaDao.getAgendaResponse();
            if (agendaResponse != null) {
                GrundfosLog.e("insertAgendaResponseTask:Not Null");
                AgendaResponse model = agendaResponses[0];
                model.id = agendaResponse.id;
                agendaDao.updateAgendaResponse(model);
            } else {
                GrundfosLog.e("insertAgendaResponseTask:Null");
                agendaDao.insertAgendaResponse(agendaResponses[0]);
            }
            return null;
        }
    }

    class UpdateAgendaAsync extends AsyncTask<Void, Void, Void> {

        AgendaDao agendaDao;

        public UpdateAgendaAsync(AgendaDao agendaDao) {
            this.agendaDao = agendaDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            AgendaResponse model = agendaDao.getAgendaResponse();
            try {
                // Without a network or a cached response nothing is fetched, since the request
                // needs the cached last update time.
                if (DeviceUtils.isInternetConnectivity(application) && model != null) {
                    Call<AgendaResponse> agendaResponseCall = getGrundfosApp().getApiInterface().getUpdatedAgendaResponse(getGrundfosPref().getStrPreference("EVENT_ID"),
                            getGrundfosPref().getStrPreference("CONTENT_ID"),
                            model.getLastUpdatedTime());
                    // execute() blocks, which is allowed here because doInBackground runs off the
                    // main thread. A non-success reply gives a null body and changes nothing.
                    Response<AgendaResponse> agendaResponseResponse = agendaResponseCall.execute();
                    AgendaResponse agendaResponse = agendaResponseResponse.body();
                    // An empty update is skipped, so the cache keeps its current contents.
                    if (agendaResponse != null && agendaResponse.getData().size() > 0)
                        insertAgendaResponse(agendaResponseResponse.body());
                }
            } catch (IOException e) {
                // A network failure is only printed, and the cache stays as it was.
                e.printStackTrace();
            }
            return null;
        }
    }

    private GrundfosApp getGrundfosApp() {
        // The Application passed in must be a GrundfosApp, or this cast throws ClassCastException.
        return (GrundfosApp) application;
    }

    private GrundfosPreferences getGrundfosPref() {
        return new GrundfosPreferences(application);
    }

}
