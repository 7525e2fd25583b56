/*
 * Gson model for one row of a settings-menu group: name, icon, text, url and a placement flag.
 * Only the name has a setter; the other fields are set only when Gson fills them.
 */
package com.alrezo.grundfos.ui.home.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A settings-menu row. Before_Settings is "TRUE" or "FALSE": whether the group is listed before
 * the settings row.
 */
public class Datum implements Serializable {

    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("Text")
    private String text;
    @Expose
    @SerializedName("Url")
    private String url;
    /**
     * The flag is kept as the raw JSON string and not parsed into a boolean, so callers must
     * compare text.
     */
    @Expose
    @SerializedName("Before_Settings")
    private String beforeSettings;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getBefore_Settings() {
        return beforeSettings;
    }
}
