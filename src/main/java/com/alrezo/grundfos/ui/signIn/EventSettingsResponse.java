/*
 * Holds the event settings answer as Gson reads it: each field is filled from the JSON key in its
 * SerializedName, and the getters return the raw values unchanged, so callers parse the colour
 * strings and the leaderboard text themselves. A key missing from the JSON leaves the field at 0
 * or null.
 */
package com.alrezo.grundfos.ui.signIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Event colours ("#RRGGBB") and whether the leaderboard is shown ("true"/"false").
 */
public class EventSettingsResponse {

    @Expose
    @SerializedName("Success")
    private int success;
    @Expose
    @SerializedName("Primary_Color")
    private String primaryColor;
    @Expose
    @SerializedName("Secondary_Color")
    private String secondaryColor;
    @Expose
    @SerializedName("Highlight_Color")
    private String highlightColor;
    @Expose
    @SerializedName("Leaderboard")
    private String leaderboard;

    public int getSuccess() {
        return success;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public String getLeaderboard() {
        return leaderboard;
    }
}
