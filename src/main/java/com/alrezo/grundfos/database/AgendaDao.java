/*
 * Declares the Room queries for the single agendaresponse table: insert, update and clear, plus
 * reads where the newest row comes first by descending id.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;

import java.util.List;

@Dao
public interface AgendaDao {

    @Insert
    void insertAgendaResponse(AgendaResponse response);

    @Update
    void updateAgendaResponse(AgendaResponse response);

    @Query("DELETE FROM agendaresponse")
    void deleteAll();

    /**
     * Both single-row reads sort by descending id, so with rows 3 and 7 they return row 7; the
     * list read is unsorted.
     */
    @Query("select * from agendaresponse order by id desc")
    LiveData<AgendaResponse> getAgendaResponseInLiveData();

    @Query("select * from agendaresponse order by id desc")
    AgendaResponse getAgendaResponse();

    @Query("select * from agendaresponse")
    LiveData<List<AgendaResponse>> getAgendaResponseList();


}
