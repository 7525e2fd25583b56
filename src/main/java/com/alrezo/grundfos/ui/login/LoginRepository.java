/*
 * Stores the login response off the main thread and exposes it to observers. insertLoginResponse
 * gives the object to an AsyncTask that updates the stored row when one exists and inserts a new
 * row otherwise. getLoginInResponse returns the DAO's LiveData, which Room refreshes after such
 * writes.
 */
package com.alrezo.grundfos.ui.login;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.LoginDao;
import com.alrezo.grundfos.ui.utils.GrundfosLog;

public class LoginRepository {
    private LoginDao loginDao;

    public LoginRepository(Application application) {
        GrundfosDatabase grundfosDatabase = GrundfosDatabase.getDatabase(application);
        loginDao = grundfosDatabase.getLoginDao();

    }

    public void insertLoginResponse(LogInResponse logInResponse) {
        // With execute, AsyncTask runs tasks one after another. Two quick inserts therefore do not
        // interleave their read-then-write steps.
        new InsertAsyncTask().execute(logInResponse);
    }
    public LiveData<LogInResponse> getLoginInResponse(){
        return loginDao.getLogInResponseInLiveData();
    }

    class InsertAsyncTask extends AsyncTask<LogInResponse, Void, Void> {

        @Override
        protected Void doInBackground(LogInResponse... loginResponses) {
            // check whether a login response is already stored
            LogInResponse response = loginDao.getLogInResponse();

            if (response != null) {
                GrundfosLog.e("--existing login");
                // Reusing the stored row's id makes the update overwrite that row instead of
                // adding a second one.
                loginResponses[0].setId(response.getId());

                loginDao.updateLogInResponse(loginResponses[0]);//update
            } else {
                GrundfosLog.e("--new login");
                loginDao.insertLogInResponse(loginResponses[0]);
            }
            return null;
        }
    }
}
