package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for a session speaker; Serializable because it travels in Intents.
 */
public class SpeakerDetail implements Serializable {

    @SerializedName("Speaker_Id")
    @Expose
    private String speakerId;
    @SerializedName("Speaker_Name")
    @Expose
    private String speakerName;
    @SerializedName("Speaker_Designation")
    @Expose
    private String speakerDesignation;
    @SerializedName("Speaker_Company")
    @Expose
    private String speakerCompany;
    @SerializedName("Speaker_Picture")
    @Expose
    private String speakerPicture;
    @SerializedName("Speaker_Bio")
    @Expose
    private String speakerBio;
    @SerializedName("Speaker_Email")
    @Expose
    private String speakerEmail;
    @SerializedName("Speaker_Phone")
    @Expose
    private String speakerPhone;

    public String getSpeakerId() { return speakerId; }

    public void setSpeakerId(String speakerId) { this.speakerId = speakerId; }

    public String getSpeakerName() { return speakerName; }

    public void setSpeakerName(String speakerName) { this.speakerName = speakerName; }

    public String getSpeakerDesignation() { return speakerDesignation; }

    public void setSpeakerDesignation(String speakerDesignation) { this.speakerDesignation = speakerDesignation; }

    public String getSpeakerCompany() { return speakerCompany; }

    public void setSpeakerCompany(String speakerCompany) { this.speakerCompany = speakerCompany; }

    public String getSpeakerPicture() { return speakerPicture; }

    public void setSpeakerPicture(String speakerPicture) { this.speakerPicture = speakerPicture; }

    public String getSpeakerBio() { return speakerBio; }

    public void setSpeakerBio(String speakerBio) { this.speakerBio = speakerBio; }

    public String getSpeakerEmail() { return speakerEmail; }

    public void setSpeakerEmail(String speakerEmail) { this.speakerEmail = speakerEmail; }

    public String getSpeakerPhone() { return speakerPhone; }

    public void setSpeakerPhone(String speakerPhone) { this.speakerPhone = speakerPhone; }
}
