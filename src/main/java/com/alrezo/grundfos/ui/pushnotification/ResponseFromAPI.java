package com.alrezo.grundfos.ui.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device registration and removal calls.
 */
public class ResponseFromAPI {

    @SerializedName("Success")
    @Expose
    private int success;

    public int getSuccess() { return success; }

    public void setSuccess(int success) { this.success = success; }
}
