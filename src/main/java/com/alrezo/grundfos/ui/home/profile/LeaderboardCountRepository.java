/*
 * Writes leaderboard score responses through the DAO on a background AsyncTask. Unlike the menu
 * repository it does not upsert, so each call adds another row, and it offers no read.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.app.Application;
import android.os.AsyncTask;

import com.alrezo.grundfos.database.GrundfosDatabase;

/**
 * Caches the leaderboard score row; the write runs on an AsyncTask.
 */
public class LeaderboardCountRepository {

    private LeaderboardCountDao dao;

    public LeaderboardCountRepository(Application application) {
        dao = GrundfosDatabase.getDatabase(application).getLeaderboardCountDao();
    }

    public void insertResponse(LeaderboardCountRespo response) {
        // The insert runs off the main thread because Room rejects database work on the main
        // thread by default.
        new InsertAsyncTask(dao).execute(response);
    }

    static class InsertAsyncTask extends AsyncTask<LeaderboardCountRespo, Void, Void> {

        private LeaderboardCountDao dao;

        InsertAsyncTask(LeaderboardCountDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(LeaderboardCountRespo... responses) {
            // Only the first argument is stored; any extra varargs are ignored.
            dao.insertLeaderboardCountRespo(responses[0]);
            return null;
        }
    }
}
