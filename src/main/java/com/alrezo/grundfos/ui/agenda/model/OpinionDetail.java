package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An opinion entry of a session; the icon is a FontAwesome code point in hex.
 */
public class OpinionDetail implements Serializable {

    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("Opinion_Name")
    private String opinionName;

    public String getIcon() {
        return icon;
    }

    public String getOpinionName() {
        return opinionName;
    }
}
