/*
 * Gson model for one settings-menu group, which holds its rows in data.
 */
package com.alrezo.grundfos.ui.home.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of settings-menu rows.
 */
public class Detail implements Serializable {

    /**
     * Stays null when the JSON has no "data" key, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }
}
