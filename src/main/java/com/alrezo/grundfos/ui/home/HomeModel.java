/*
 * Serializable value holder that pairs a SessionDetail with a date kept as a plain String; both
 * are set in the constructor and can be replaced later through setters, with no checks on either
 * value.
 */
package com.alrezo.grundfos.ui.home;

import com.alrezo.grundfos.ui.agenda.model.SessionDetail;

import java.io.Serializable;

public class HomeModel implements Serializable {



    private SessionDetail sessionDetail;
    private String date;

    public HomeModel(SessionDetail sessionDetail, String date) {
        this.sessionDetail = sessionDetail;
        this.date = date;
    }

    public SessionDetail getSessionDetail() {
        return sessionDetail;
    }

    public void setSessionDetail(SessionDetail sessionDetail) {
        this.sessionDetail = sessionDetail;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
