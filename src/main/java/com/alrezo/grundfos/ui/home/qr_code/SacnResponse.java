package com.alrezo.grundfos.ui.home.qr_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the QR scan call; data holds what the result screen shows.
 */
public class SacnResponse {

    @Expose
    @SerializedName("Success")
    private Integer success;
    @Expose
    @SerializedName("data")
    private Data data;

    public Integer getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }
}
