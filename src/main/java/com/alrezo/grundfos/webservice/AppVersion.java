package com.alrezo.grundfos.webservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The latest published version code; a higher one than the app's asks the user to update.
 */
public class AppVersion {

    @Expose
    @SerializedName("Version_Code")
    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }
}
