/*
 * Room entity and Gson model in one class: the JSON keys Success and Output fill the fields. Room
 * stores id, Success and output as one row, with output converted to text by the DAO.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class ProfileResponse {
    /**
     * Left at 0 for new objects so the DAO's insert lets SQLite pick the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @SerializedName("Success")
    @Expose
    private int Success;
    @SerializedName("Output")
    @Expose
    private List<ProfileOutput> output = null;

    public List<ProfileOutput> getOutput() { return output; }

    public void setOutput(List<ProfileOutput> output) { this.output = output; }

    public int getSuccess() { return Success; }

    public void setSuccess(int success) { Success = success; }
}
