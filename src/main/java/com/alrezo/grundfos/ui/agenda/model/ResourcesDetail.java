/*
 * Gson model for one resource attached to a session: its icon, display name and link. All three
 * are kept as the raw JSON strings, with no parsing or checking here.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A session resource link; the url has the form "&lt;eventId&gt;/X/&lt;url&gt;/&lt;title&gt;".
 */
public class ResourcesDetail implements Serializable {

    @Expose
    @SerializedName("Resource_Icon")
    private String resourceIcon;
    @Expose
    @SerializedName("Resource_Name")
    private String resourceName;
    /**
     * Holds the composite string described above; splitting it into its parts is left to callers.
     */
    @Expose
    @SerializedName("Resource_Url")
    private String resourceUrl;

    public String getResourceIcon() {
        return resourceIcon;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
