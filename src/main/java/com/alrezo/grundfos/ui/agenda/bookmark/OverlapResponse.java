/*
 * A Room entity that Gson also fills, holding one session id and the list of overlaps read from
 * the "overlap" key. The list lives in a single column that Room reads and writes through
 * GrundfosConverters.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.alrezo.grundfos.database.GrundfosConverters;

import java.util.ArrayList;
import java.util.List;

@Entity
public class OverlapResponse {

    @PrimaryKey(autoGenerate = true)
    private int primaryId;

    @SerializedName("Session_Id")
    @Expose
    private int sessionId;

    /**
     * Room cannot store a List directly, so the type converter turns it into the "overLapId"
     * column value and back.
     */
    @SerializedName("overlap")
    @ColumnInfo(name = "overLapId")
    @Expose
    @TypeConverters(GrundfosConverters.class)
    private List<Overlap> overLapId = new ArrayList<>();

    /**
     * Replaces the default empty list with the argument as given, so passing null leaves this
     * field null.
     */
    public OverlapResponse(int sessionId,List<Overlap> overLapId){
        this.sessionId = sessionId;
        this.overLapId = overLapId;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public List<Overlap> getOverLapId() {
        return overLapId;
    }

    /**
     * Takes only an ArrayList, though the getter returns a List.
     */
    public void setOverLapId(ArrayList<Overlap> overLapId) {
        this.overLapId = overLapId;
    }
}
