/*
 * Gson model for the server's reply when the attendee's bookmarks are e-mailed: a numeric success
 * code and a message text.
 */
package com.alrezo.grundfos.ui.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the "email my bookmarks" call.
 */
public class SendEmailResponse {

    /**
     * A primitive int, so a missing Success key reads as 0.
     */
    @Expose
    @SerializedName("Success")
    private int success;
    @Expose
    @SerializedName("Message")
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
