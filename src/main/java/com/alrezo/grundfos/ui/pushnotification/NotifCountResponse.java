package com.alrezo.grundfos.ui.pushnotification;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room table and JSON body of the notification count call; the count drives the unread badge.
 */
@Entity
public class NotifCountResponse {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @Expose
    @SerializedName("Success")
    private Integer success;
    @Expose
    @SerializedName("Count")
    private Integer count;

    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
