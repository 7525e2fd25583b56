/*
 * Declares the Room queries on the stored login responses: insert, update, read every row or only
 * the newest, and delete all rows.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.alrezo.grundfos.ui.login.LogInResponse;

import java.util.List;

@Dao
public interface LoginDao {

    /**
     * With no conflict strategy given, Room uses ABORT, so inserting a row whose id already exists
     * throws instead of replacing it.
     */
    @Insert()
    public void insertLogInResponse(LogInResponse logInResponse);

    @Update
    public void updateLogInResponse(LogInResponse logInResponse);

    @Query("select * from LogInResponse")
    public LiveData<List<LogInResponse>> getLogInResponseList();

    @Query("select * from LogInResponse order by id desc")
    public LiveData<LogInResponse> getLogInResponseInLiveData();


    /**
     * Descending id order puts the most recently inserted row first. Room returns that row, or
     * null when the table is empty.
     */
    @Query("select * from LogInResponse order by id desc")
    public LogInResponse getLogInResponse();

    @Query("DELETE FROM LogInResponse")
    public void deleteAll();
}
