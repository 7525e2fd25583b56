package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The group a session belongs to; sessions of one group are booked as alternatives.
 */
public class GroupDetail implements Serializable {

    @Expose
    @SerializedName("Group_Id")
    private Integer groupId;
    @Expose
    @SerializedName("Group_Name")
    private String groupName;

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
