/*
 * Gson fills this reply shape: status codes, a list of BookmarkTable rows under "data", a list of
 * SessionFull rows under "session_full", and the server time kept as a raw string. Each getter
 * returns the parsed list itself.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookmarkSessionResponse {

    @SerializedName("Output")
    @Expose
    private Integer output;
    @SerializedName("Success")
    @Expose
    private Integer success;
    /**
     * The explicit null means a reply without a "data" key yields null here, not an empty list, so
     * callers must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<BookmarkTable> data = null;
    @SerializedName("session_full")
    @Expose
    private List<SessionFull> sessionFullList = null;

    /**
     * Kept unparsed; the underscore name must match the getter and setter pair below.
     */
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

    public List<BookmarkTable> getData() {
        return data;
    }

    public void setData(List<BookmarkTable> data) {
        this.data = data;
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
