/*
 * Stores the menu call's reply as one Room row: the server's update stamp, an Integer success flag
 * and the list of menu items.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Room table and JSON body of the menu call. The item list is stored through GrundfosConverters.
 */
@Entity
public class Menu {

    /**
     * Room generates this key on insert; it is not part of the JSON.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @Expose
    @SerializedName("Last_Updated_Time")
    private String lastUpdatedTime;
    /**
     * An Integer, so a missing key stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("Success")
    private Integer success;
    @Expose
    @SerializedName("data")
    private List<Output> data = null;

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public List<Output> getData() {
        return data;
    }

    public void setData(List<Output> data) {
        this.data = data;
    }
}
