package com.alrezo.grundfos.ui.pushnotification;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

/**
 * DAO for the cached notification count; both reads return the highest id, or null.
 */
@Dao
public interface NCountDao {

    @Insert
    void insertNCountResponse(NotifCountResponse response);

    @Update
    void updateNCountResponse(NotifCountResponse response);

    @Query("DELETE FROM NotifCountResponse")
    void deleteAll();

    @Query("select * from NotifCountResponse order by id desc")
    LiveData<NotifCountResponse> getNCountResponseInLiveData();

    @Query("select * from NotifCountResponse order by id desc")
    NotifCountResponse getNCountResponse();
}
