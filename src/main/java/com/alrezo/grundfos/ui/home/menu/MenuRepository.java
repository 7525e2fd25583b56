package com.alrezo.grundfos.ui.home.menu;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.database.MenuDao;

/**
 * Keeps a single cached Menu row; the write runs on an AsyncTask.
 */
public class MenuRepository {

    private MenuDao dao;

    public MenuRepository(Application application) {
        dao = GrundfosDatabase.getDatabase(application).getMenuDao();
    }

    public void insertMenuResponse(Menu menu) {
        new InsertAsyncTask(dao).execute(menu);
    }

    public LiveData<Menu> getMenuResponse() {
        return dao.getMenuInLiveData();
    }

    static class InsertAsyncTask extends AsyncTask<Menu, Void, Void> {

        private MenuDao dao;

        InsertAsyncTask(MenuDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(Menu... menus) {
            // Upsert: an existing row gives its id to the new one, so it is overwritten.
            Menu stored = dao.getMenu();
            if (stored != null) {
                menus[0].id = stored.id;
                dao.updateMenu(menus[0]);
            } else {
                dao.insertMenu(menus[0]);
            }
            return null;
        }
    }
}
