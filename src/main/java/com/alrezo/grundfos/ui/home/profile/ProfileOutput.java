/*
 * Gson model of an attendee profile: names, job title, company, contact fields, picture and QR
 * code strings, and the nested settings groups. It has only getters, so values come solely from
 * Gson filling the fields. Any key missing from the JSON leaves its field null.
 */
package com.alrezo.grundfos.ui.home.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An attendee profile: contact data, picture and QR image urls, and the settings-menu groups.
 */
public class ProfileOutput implements Serializable {

    @Expose
    @SerializedName("First_Name")
    private String firstName;
    @Expose
    @SerializedName("Last_Name")
    private String lastName;
    @Expose
    @SerializedName("Designation")
    private String designation;
    @Expose
    @SerializedName("Company")
    private String company;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;
    /**
     * Both image fields are plain strings from the JSON and are not checked or parsed here.
     */
    @Expose
    @SerializedName("Profile_Pic")
    private String profilePic;
    @Expose
    @SerializedName("QR_Code")
    private String qrCode;
    /**
     * This is null when "Details" is absent, so callers must check before walking groups and then
     * rows.
     */
    @Expose
    @SerializedName("Details")
    private List<Detail> details = null;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<Detail> getDetails() {
        return details;
    }
}
