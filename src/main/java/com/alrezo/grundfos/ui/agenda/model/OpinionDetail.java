package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An opinion entry of a session; the icon is a FontAwesome code point in hex.
 */
public class OpinionDetail implements Serializable {

    @SerializedName("Icon")
    @Expose
    private String icon;
    @SerializedName("Opinion_Name")
    @Expose
    private String opinionName;

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getOpinionName() { return opinionName; }

    public void setOpinionName(String opinionName) { this.opinionName = opinionName; }
}
