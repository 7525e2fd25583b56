/*
 * Gives the profile screen a repository that, as part of an AndroidViewModel, outlives
 * configuration changes. Insert and read calls pass straight through, and the read returns
 * LiveData of the latest stored ProfileResponse.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

public class ProfileViewModel extends AndroidViewModel {
    public ProfileRepository profileRepository;
    public ProfileViewModel(@NonNull Application application) {
        super(application);
        profileRepository=new ProfileRepository(application);
    }

    public void insertProfileResponse(ProfileResponse response){
        profileRepository.insertProfileResponse(response);
    }
    public LiveData<ProfileResponse> getProfileResponse(){
        return profileRepository.getProfileResponse();
    }
}
