package com.alrezo.grundfos.ui.pushnotification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body that registers this device for push notifications.
 */
public class DeviceParams {

    @SerializedName("Event_Id")
    @Expose
    private int eventId;
    @SerializedName("Reg_No")
    @Expose
    private String regNo;
    @SerializedName("Device_Type")
    @Expose
    private String deviceType;
    @SerializedName("Device_Model")
    @Expose
    private String deviceModel;
    @SerializedName("Device_Id")
    @Expose
    private String deviceId;
    @SerializedName("Device_Os_Version")
    @Expose
    private String deviceOsVersion;

    public int getEventId() { return eventId; }

    public void setEventId(int eventId) { this.eventId = eventId; }

    public String getRegNo() { return regNo; }

    public void setRegNo(String regNo) { this.regNo = regNo; }

    public String getDeviceType() { return deviceType; }

    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }

    public String getDeviceModel() { return deviceModel; }

    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getDeviceOsVersion() { return deviceOsVersion; }

    public void setDeviceOsVersion(String deviceOsVersion) { this.deviceOsVersion = deviceOsVersion; }
}
