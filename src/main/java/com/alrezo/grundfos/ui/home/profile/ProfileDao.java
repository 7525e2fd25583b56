/*
 * Room DAO for cached profile responses, with insert, update by primary key, delete-all and three
 * reads. The single-object reads take the first row of an id-descending query. The list read
 * returns every row in no stated order.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * DAO for cached profile responses; the single-row reads return the highest id, or null.
 */
@Dao
public interface ProfileDao {

    @Insert
    void insertProfileResponse(ProfileResponse response);

    @Update
    void updateProfileResponse(ProfileResponse response);

    @Query("DELETE FROM ProfileResponse")
    void deleteAll();

    /**
     * The LiveData is re-queried when the table changes and emits null while the table is empty.
     */
    @Query("select * from ProfileResponse order by id desc")
    LiveData<ProfileResponse> getProfileResponseInLiveData();

    /**
     * This is a synchronous read, so it must run off the main thread like the writes.
     */
    @Query("select * from ProfileResponse order by id desc")
    ProfileResponse getProfileResponse();

    /**
     * No ORDER BY is given, so the list order is whatever SQLite returns.
     */
    @Query("select * from ProfileResponse")
    LiveData<List<ProfileResponse>> getProfileList();
}
