/*
 * Holds the server's answer to a QR-code login and also serves as the stored row for it. Gson
 * fills the fields from the JSON keys named in each SerializedName, and Room keeps the same object
 * in a table. The activity treats an output of 1 as a successful login, then copies the event id
 * and the three color strings into preferences.
 */
package com.alrezo.grundfos.ui.login;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class LogInResponse {

    @PrimaryKey(autoGenerate = true)
    private int id;


    @SerializedName("Access_Type")
    @Expose
    private String accessType;
    @SerializedName("Event_Name")
    @Expose
    private String eventName;
    /**
     * Kept as a boxed Integer, so a missing "Output" key stays null rather than 0. The activity
     * compares it with equals(1).
     */
    @SerializedName("Output")
    @Expose
    private Integer output;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Success")
    @Expose
    private Integer success;
    @SerializedName("Primary_Color")
    @Expose
    private String primaryColor;
    @SerializedName("Secondary_Color")
    @Expose
    private String secondaryColor;
    @SerializedName("Highlight_Color")
    @Expose
    private String highlightColor;

    @SerializedName("Reg_No")
    @Expose
    private String regNo;

    @SerializedName("Event_Id")
    @Expose
    private Integer eventId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getOutput() {
        return output;
    }

    public void setOutput(Integer output) {
        this.output = output;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }


    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }
}
