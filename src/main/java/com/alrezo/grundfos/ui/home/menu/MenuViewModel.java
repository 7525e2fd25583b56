package com.alrezo.grundfos.ui.home.menu;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

/**
 * Gives screens the cached side menu as LiveData and forwards writes to the repository.
 */
public class MenuViewModel extends AndroidViewModel {

    private MenuRepository menuRepository;

    public MenuViewModel(@NonNull Application application) {
        super(application);
        menuRepository = new MenuRepository(application);
    }

    public void insertMenuResponse(Menu menu) {
        menuRepository.insertMenuResponse(menu);
    }

    public LiveData<Menu> getMenuResponse() {
        return menuRepository.getMenuResponse();
    }
}
