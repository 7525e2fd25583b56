/*
 * Carries one access entry, an Integer id and a name, which Gson fills from the JSON keys
 * Access_Id and Access_Name.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessDetail implements Serializable {

    @Expose
    @SerializedName("Access_Id")
    private Integer accessId;
    /**
     * The field is spelled acessName, and its getter and setter use that same spelling.
     */
    @Expose
    @SerializedName("Access_Name")
    private String acessName;

    public Integer getAccessId() {
        return accessId;
    }

    public void setAccessId(Integer accessId) {
        this.accessId = accessId;
    }

    public String getAcessName() {
        return acessName;
    }

    public void setAcessName(String acessName) {
        this.acessName = acessName;
    }

}
