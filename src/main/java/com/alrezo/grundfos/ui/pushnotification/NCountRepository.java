/*
 * Caches notification-count responses and exposes the newest one. Writes go through an AsyncTask
 * to the DAO's insert, so each call adds a row. Reads return the DAO's LiveData, which picks the
 * highest id and updates after each insert lands.
 */
package com.alrezo.grundfos.ui.pushnotification;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.database.GrundfosDatabase;

/**
 * Caches the notification count row; the write runs on an AsyncTask.
 */
public class NCountRepository {

    private NCountDao dao;

    public NCountRepository(Application application) {
        dao = GrundfosDatabase.getDatabase(application).getNCountDao();
    }

    public void insertNCountResponse(NotifCountResponse response) {
        // The insert is queued on AsyncTask's executor and returns before the row is written, so
        // an immediate read may still see the previous value.
        new InsertAsyncTask(dao).execute(response);
    }

    public LiveData<NotifCountResponse> getNCountResponse() {
        // Each call builds a new LiveData query instead of sharing one.
        return dao.getNCountResponseInLiveData();
    }

    static class InsertAsyncTask extends AsyncTask<NotifCountResponse, Void, Void> {

        private NCountDao dao;

        InsertAsyncTask(NCountDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(NotifCountResponse... responses) {
            // Only the first argument is inserted; any extra varargs are ignored.
            dao.insertNCountResponse(responses[0]);
            return null;
        }
    }
}
