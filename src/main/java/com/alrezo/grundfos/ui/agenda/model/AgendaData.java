/*
 * Gson model for one entry of the agenda response's data list, pairing a day with the sessions
 * held on it. BookmarkFragment walks these days and stamps each matching session with its day's
 * date.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One agenda day: the date as "yyyy-MM-dd" and its sessions.
 */
public class AgendaData implements Serializable {

    @Expose
    @SerializedName("Date")
    private String date;
    /**
     * Stays null when the JSON has no Session_Details key.
     */
    @Expose
    @SerializedName("Session_Details")
    private List<SessionDetail> sessionDetails = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SessionDetail> getSessionDetails() {
        return sessionDetails;
    }

    public void setSessionDetails(List<SessionDetail> sessionDetails) {
        this.sessionDetails = sessionDetails;
    }
}
