/*
 * Holds the whole agenda payload: the server's last-update stamp, a popup flag, the days with
 * their sessions, and the indexed alert messages. BookmarkFragment reads the days to find
 * bookmarked sessions and passes the message list to the bookmark checks.
 */
package com.alrezo.grundfos.ui.agenda.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Room table for the cached agenda, which is also the JSON body of the agenda calls. The lists are
 * stored through GrundfosConverters. Serializable because AgendaFragment keeps it in its arguments.
 */
@Entity
public class AgendaResponse implements Serializable {

    /**
     * Room fills this key on insert because autoGenerate is set. It is not part of the JSON, so an
     * object parsed from a response holds 0 until it is stored.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @Expose
    @SerializedName("Last_Updated_Time")
    private String lastUpdatedTime;
    /**
     * Kept as the raw string from the server; nothing here turns it into a boolean.
     */
    @Expose
    @SerializedName("Show_Popup")
    private String showPopup;
    @Expose
    @SerializedName("data")
    private List<AgendaData> data = null;
    /**
     * BookmarkFragment passes this list unchanged to AgendaHelper.checkBookmarkSession.
     */
    @Expose
    @SerializedName("message")
    private List<Message> message = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getShowPopup() {
        return showPopup;
    }

    public void setShowPopup(String showPopup) {
        this.showPopup = showPopup;
    }

    public List<AgendaData> getData() {
        return data;
    }

    public void setData(List<AgendaData> data) {
        this.data = data;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }
}
