/*
 * Request body sent to register this device for push notifications. It has setters but no getters;
 * the values are read only when Gson serializes the fields under their annotated JSON names. The
 * caller sets each field before sending the body.
 */
package com.alrezo.grundfos.ui.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body that registers this device for push notifications.
 */
public class DeviceParams {

    /**
     * An unset event id stays 0 because it is a primitive int, unlike the String fields, which
     * stay null.
     */
    @Expose
    @SerializedName("Event_Id")
    private int eventId;
    @Expose
    @SerializedName("Reg_No")
    private String regNo;
    @Expose
    @SerializedName("Device_Type")
    private String deviceType;
    @Expose
    @SerializedName("Device_Model")
    private String deviceModel;
    @Expose
    @SerializedName("Device_Id")
    private String deviceId;
    @Expose
    @SerializedName("Device_Os_Version")
    private String deviceOsVersion;

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }
}
