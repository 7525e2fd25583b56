/*
 * Gson fills this reply shape: the two status codes, the "session_full" list of SessionFull rows
 * and the server time as a raw string. It matches BookmarkSessionResponse without the "data" list.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SessionFullResponse {

    @SerializedName("Output")
    @Expose
    private Integer output;
    @SerializedName("Success")
    @Expose
    private Integer success;
    /**
     * Left null, not empty, when the reply has no "session_full" key.
     */
    @SerializedName("session_full")
    @Expose
    private List<SessionFull> sessionFullList = null;

    @SerializedName("server_time")
    @Expose
    private String server_time;

    public Integer getOutput() {
        return output;
    }

    public void setOutput(Integer output) {
        this.output = output;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }


    public List<SessionFull> getSessionFullList() {
        return sessionFullList;
    }

    public void setSessionFullList(List<SessionFull> sessionFullList) {
        this.sessionFullList = sessionFullList;
    }

    public String getServer_time() {
        return server_time;
    }

    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }
}
