/*
 * Gson model that carries only the name of the room a session takes place in, as sent by the
 * server.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomDetail implements Serializable {

    @Expose
    @SerializedName("Room_Name")
    private String roomName;

    public String getRoomName() {
        return roomName;
    }
}
