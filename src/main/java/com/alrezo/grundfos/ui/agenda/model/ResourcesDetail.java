package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A session resource link; the url has the form "&lt;eventId&gt;/X/&lt;url&gt;/&lt;title&gt;".
 */
public class ResourcesDetail implements Serializable {

    @SerializedName("Resource_Icon")
    @Expose
    private String resourceIcon;
    @SerializedName("Resource_Name")
    @Expose
    private String resourceName;
    @SerializedName("Resource_Url")
    @Expose
    private String resourceUrl;

    public String getResourceIcon() { return resourceIcon; }

    public void setResourceIcon(String resourceIcon) { this.resourceIcon = resourceIcon; }

    public String getResourceName() { return resourceName; }

    public void setResourceName(String resourceName) { this.resourceName = resourceName; }

    public String getResourceUrl() { return resourceUrl; }

    public void setResourceUrl(String resourceUrl) { this.resourceUrl = resourceUrl; }
}
