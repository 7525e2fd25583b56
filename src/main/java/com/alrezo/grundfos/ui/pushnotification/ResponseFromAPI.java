package com.alrezo.grundfos.ui.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the device registration and removal calls.
 */
public class ResponseFromAPI {

    @Expose
    @SerializedName("Success")
    private int success;

    public int getSuccess() {
        return success;
    }
}
