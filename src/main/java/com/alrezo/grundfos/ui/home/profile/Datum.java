package com.alrezo.grundfos.ui.home.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A settings-menu row. Before_Settings is "TRUE" or "FALSE": whether the group is listed before
 * the settings row.
 */
public class Datum implements Serializable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Text")
    @Expose
    private String text;
    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("Before_Settings")
    @Expose
    private String beforeSettings;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getBefore_Settings() { return beforeSettings; }

    public void setBefore_Settings(String beforeSettings) { this.beforeSettings = beforeSettings; }
}
