package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomDetail implements Serializable {

    @SerializedName("Room_Name")
    @Expose
    private String roomName;

    public String getRoomName() { return roomName; }

    public void setRoomName(String roomName) { this.roomName = roomName; }
}
