/*
 * ViewModel that owns an NCountRepository and passes notification-count writes and reads straight
 * through to it.
 */
package com.alrezo.grundfos.ui.pushnotification;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

/**
 * Gives screens the cached notification count as LiveData and forwards writes to the repository.
 */
public class NCountViewModel extends AndroidViewModel {

    private NCountRepository nCountRepository;

    public NCountViewModel(@NonNull Application application) {
        super(application);
        nCountRepository = new NCountRepository(application);
    }

    /**
     * This returns at once; observers of getNCountResponse see the new count only after the
     * background insert commits.
     */
    public void insertNCountResponse(NotifCountResponse response) {
        nCountRepository.insertNCountResponse(response);
    }

    /**
     * The LiveData emits null while no count has been stored, for example before the first
     * response is cached.
     */
    public LiveData<NotifCountResponse> getNCountResponse() {
        return nCountRepository.getNCountResponse();
    }
}
