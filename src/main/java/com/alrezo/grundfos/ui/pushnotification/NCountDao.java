package com.alrezo.grundfos.ui.pushnotification;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

/**
 * DAO for the cached notification count; the read returns the highest id, or null.
 */
@Dao
public interface NCountDao {

    @Insert
    void insertNCountResponse(NotifCountResponse response);

    @Query("DELETE FROM NotifCountResponse")
    void deleteAll();

    @Query("select * from NotifCountResponse order by id desc")
    LiveData<NotifCountResponse> getNCountResponseInLiveData();
}
