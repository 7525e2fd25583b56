/*
 * Links the profile ViewModel to the Room DAO. The constructor looks up the database for the
 * application and takes its profile DAO. Inserts run on an AsyncTask so the blocking transaction
 * stays off the calling thread. Reads hand back the DAO's LiveData of the newest ProfileResponse
 * row.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.GrundfosApp;
import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;

public class ProfileRepository {

    private ProfileDao dao;
    private GrundfosDatabase grundfosDatabase;
    private Application application;

    public ProfileRepository(Application application) {
        this.application = application;
        grundfosDatabase = GrundfosDatabase.getDatabase(application);
        dao = grundfosDatabase.getProfileDao();
    }

    public void insertProfileResponse(ProfileResponse response) {
        // A new task is created per call, since an AsyncTask instance can execute only once.
        new insertProfileResponseTask(dao).execute(response);
    }
    public LiveData<ProfileResponse> getProfileResponse(){
        return dao.getProfileResponseInLiveData();
    }

    class insertProfileResponseTask extends AsyncTask<ProfileResponse, Void, Void> {

        ProfileDao profileDao;

        public insertProfileResponseTask(ProfileDao dao) {
            profileDao = dao;
        }

        @Override
        protected Void doInBackground(final ProfileResponse... params) {
            // Only the first argument is inserted; any extra responses passed to execute are
            // ignored.
            profileDao.insertProfileResponse(params[0]);
            return null;
        }
    }

    private GrundfosApp getGrundfosApp() {
        return (GrundfosApp) application;
    }

    private GrundfosPreferences getGrundfosPref()
    {
        return new GrundfosPreferences(application);
    }
}
