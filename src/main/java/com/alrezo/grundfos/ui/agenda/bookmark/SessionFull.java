/*
 * A Room entity that Gson also fills, pairing the server's string id from "Id" with a local
 * integer key that Room generates.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class SessionFull {

    @SerializedName("Id")
    @Expose
    private String id;

    /**
     * Local row key only; it has no JSON key, so a parsed row keeps 0 until Room assigns one on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int primaryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }
}
