/*
 * Read-only holder for one speaker's profile as the server sends it: id, name, job title, company,
 * picture, biography and contact details. BookmarkFragment passes an instance unchanged as the
 * SPEAKER_DETAILS extra to SpeakerDetailsActivity.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a session speaker; Serializable because it travels in Intents.
 */
public class SpeakerDetail implements Serializable {

    /**
     * The id arrives as a JSON string and is kept as a String, unlike the Integer ids of the group
     * and message models.
     */
    @Expose
    @SerializedName("Speaker_Id")
    private String speakerId;
    @Expose
    @SerializedName("Speaker_Name")
    private String speakerName;
    @Expose
    @SerializedName("Speaker_Designation")
    private String speakerDesignation;
    @Expose
    @SerializedName("Speaker_Company")
    private String speakerCompany;
    /**
     * Raw picture value from the server; no URL is built from it here.
     */
    @Expose
    @SerializedName("Speaker_Picture")
    private String speakerPicture;
    @Expose
    @SerializedName("Speaker_Bio")
    private String speakerBio;
    /**
     * When the JSON has no such key, Gson leaves this field and the phone field null; no defaults
     * are applied.
     */
    @Expose
    @SerializedName("Speaker_Email")
    private String speakerEmail;
    @Expose
    @SerializedName("Speaker_Phone")
    private String speakerPhone;

    public String getSpeakerId() {
        return speakerId;
    }

    public String getSpeakerName() {
        return speakerName;
    }

    public String getSpeakerDesignation() {
        return speakerDesignation;
    }

    public String getSpeakerCompany() {
        return speakerCompany;
    }

    public String getSpeakerPicture() {
        return speakerPicture;
    }

    public String getSpeakerBio() {
        return speakerBio;
    }

    public String getSpeakerEmail() {
        return speakerEmail;
    }

    public String getSpeakerPhone() {
        return speakerPhone;
    }
}
