package com.alrezo.grundfos.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The latest published version code; a higher one than the app's asks the user to update.
 */
public class AppVersion {

    @SerializedName("Version_Code")
    @Expose
    private int versionCode;

    public int getVersionCode() { return versionCode; }

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
}
