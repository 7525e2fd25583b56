package com.alrezo.grundfos.ui.home.qr_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the QR scan call; data holds what the result screen shows.
 */
public class SacnResponse {

    @SerializedName("Success")
    @Expose
    private Integer success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getSuccess() { return success; }

    public void setSuccess(Integer success) { this.success = success; }

    public Data getData() { return data; }

    public void setData(Data data) { this.data = data; }
}
