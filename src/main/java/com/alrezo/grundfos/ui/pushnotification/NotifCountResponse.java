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

    @SerializedName("Success")
    @Expose
    private Integer success;
    @SerializedName("Count")
    @Expose
    private Integer count;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public Integer getSuccess() { return success; }

    public void setSuccess(Integer success) { this.success = success; }

    public Integer getCount() { return count; }

    public void setCount(Integer count) { this.count = count; }
}
