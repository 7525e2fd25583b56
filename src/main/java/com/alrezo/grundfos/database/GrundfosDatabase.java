/*
 * Room database holding nine entity tables at schema version 1, with GrundfosConverters applied to
 * every entity and DAO so that JSON-backed list fields can be stored. Room generates the subclass
 * that implements the abstract DAO getters. getDatabase lazily builds one shared instance from the
 * application context and hands it out.
 */
package com.alrezo.grundfos.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.content.Context;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.home.HomeDao;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.home.menu.Menu;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountDao;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountRespo;
import com.alrezo.grundfos.ui.home.profile.ProfileDao;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.login.LogInResponse;
import com.alrezo.grundfos.ui.pushnotification.NCountDao;
import com.alrezo.grundfos.ui.pushnotification.NotifCountResponse;

@TypeConverters({GrundfosConverters.class})
@Database(entities = {AgendaResponse.class, Menu.class, ProfileResponse.class, NotifCountResponse.class, HomeResponse.class, LeaderboardCountRespo.class, BookmarkTable.class, LogInResponse.class, SessionFull.class}, version = 1)
public abstract class GrundfosDatabase extends RoomDatabase {
    private static volatile GrundfosDatabase INSTANCE;
    // File name of the SQLite database. Changing it makes Room open a different file, leaving the
    // existing data behind.
    private static String DATABASE_NAME = "GrundfosDatabase";
    public abstract AgendaDao getAgendaDao();
    public abstract MenuDao getMenuDao();
    public abstract ProfileDao getProfileDao();
    public abstract NCountDao getNCountDao();
    public abstract HomeDao getHomeDao();
    public abstract LeaderboardCountDao getLeaderboardCountDao();
    public abstract BookmarkSessionDao getBookmarkSessionDao();
    public abstract LoginDao getLoginDao();
    public abstract FullSessionDao getFullSessionDao();

    // Double-checked locking builds at most one instance per process; INSTANCE is volatile, so
    // other threads see it only once it is built.
    public static GrundfosDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (GrundfosDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding an Activity or
                    // another short-lived context. No migrations are added, so raising the version
                    // without them makes Room throw when it opens an existing file.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            GrundfosDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return INSTANCE;
    }
}
