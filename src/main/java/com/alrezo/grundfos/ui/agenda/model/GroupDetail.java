package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The group a session belongs to; sessions of one group are booked as alternatives.
 */
public class GroupDetail implements Serializable {

    @SerializedName("Group_Id")
    @Expose
    private Integer groupId;
    @SerializedName("Group_Name")
    @Expose
    private String groupName;

    public Integer getGroupId() { return groupId; }

    public void setGroupId(Integer groupId) { this.groupId = groupId; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }
}
