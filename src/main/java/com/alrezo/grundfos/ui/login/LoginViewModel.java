package com.alrezo.grundfos.ui.login;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

/**
 * Gives screens the cached login reply as LiveData and forwards writes to LoginRepository, whose
 * method names differ from the ones the screens call.
 */
public class LoginViewModel extends AndroidViewModel {

    private LoginRepository loginRepository;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepository = new LoginRepository(application);
    }

    public void insertLogInResponse(LogInResponse logInResponse) {
        loginRepository.insertLoginResponse(logInResponse);
    }

    public LiveData<LogInResponse> getLoginResponse() {
        return loginRepository.getLoginInResponse();
    }
}
