package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room table and JSON body of the points call: the attendee's leaderboard score.
 */
@Entity
public class LeaderboardCountRespo {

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

    public Integer getCount() {
        return count;
    }
}
