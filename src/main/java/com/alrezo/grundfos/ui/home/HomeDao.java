/*
 * Declares the Room data access for the cached home response: insert, update, delete every row,
 * and read the latest row either once or as observable LiveData.
 */
package com.alrezo.grundfos.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

@Dao
public interface HomeDao
{
    @Insert
    void insertHomeResponse(HomeResponse homeResponse);

    @Update
    void updateHomeResponse(HomeResponse homeResponse);

    @Query("DELETE FROM HomeResponse")
    void deleteAll();

    /**
     * Sorting by id descending makes the highest-id row the one returned.
     */
    @Query("select * from HomeResponse order by id desc")
    LiveData<HomeResponse> getHomeDataLiveData();

    @Query("select * from HomeResponse order by id desc")
    HomeResponse getHomeData();
}
