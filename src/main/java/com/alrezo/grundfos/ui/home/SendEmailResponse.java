package com.alrezo.grundfos.ui.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the "email my bookmarks" call.
 */
public class SendEmailResponse {

    @SerializedName("Success")
    @Expose
    private int success;
    @SerializedName("Message")
    @Expose
    private String message;

    public int getSuccess() { return success; }

    public void setSuccess(int success) { this.success = success; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
