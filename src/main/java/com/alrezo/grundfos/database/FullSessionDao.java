package com.alrezo.grundfos.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;

import java.util.List;

/**
 * DAO for the SessionFull table
 */
@Dao
public interface FullSessionDao {

    /**
     * Inserts the whole list in a single transaction; a primaryId of 0 lets SQLite assign one.
     */
    @Insert
    void insertFullSession(List<SessionFull> list);

    /**
     * Removes every row; the table itself is kept.
     */
    @Query("DELETE FROM SessionFull")
    void deleteSessionTable();

    /**
     * Retrieve LiveData of SessionFull entries.
     *
     * @return SessionFull entries that change at runtime
     */
    @Query("select * from SessionFull")
    LiveData<List<SessionFull>> getSessionFullLiveData();


}
