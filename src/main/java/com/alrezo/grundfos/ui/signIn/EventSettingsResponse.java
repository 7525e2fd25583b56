package com.alrezo.grundfos.ui.signIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Event colours ("#RRGGBB") and whether the leaderboard is shown ("true"/"false").
 */
public class EventSettingsResponse {

    @SerializedName("Success")
    @Expose
    private int success;
    @SerializedName("Primary_Color")
    @Expose
    private String primaryColor;
    @SerializedName("Secondary_Color")
    @Expose
    private String secondaryColor;
    @SerializedName("Highlight_Color")
    @Expose
    private String highlightColor;
    @SerializedName("Leaderboard")
    @Expose
    private String leaderboard;

    public int getSuccess() { return success; }

    public void setSuccess(int success) { this.success = success; }

    public String getPrimaryColor() { return primaryColor; }

    public void setPrimaryColor(String primaryColor) { this.primaryColor = primaryColor; }

    public String getSecondaryColor() { return secondaryColor; }

    public void setSecondaryColor(String secondaryColor) { this.secondaryColor = secondaryColor; }

    public String getHighlightColor() { return highlightColor; }

    public void setHighlightColor(String highlightColor) { this.highlightColor = highlightColor; }

    public String getLeaderboard() { return leaderboard; }

    public void setLeaderboard(String leaderboard) { this.leaderboard = leaderboard; }
}
