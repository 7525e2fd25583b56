/*
 * A Room entity that Gson also fills: the JSON keys map onto the four string columns, while Room
 * assigns the local integer key on insert. Flags such as registered and greyed are stored as
 * strings, not booleans.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class BookmarkTable {

    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Nothing here links this string id to the integer id below; the two keys stay apart.
     */
    @SerializedName("Type_Id")
    @Expose
    private String typeId;
    @SerializedName("registered")
    @Expose
    private String registered;
    @SerializedName("Grey")
    @Expose
    private String isGreyed;
    @SerializedName("Previous_Id")
    @Expose
    private String previousId;

    /**
     * Room can use this constructor; id is not a parameter and is written through setId after
     * construction.
     */
    public BookmarkTable(String typeId, String registered, String isGreyed, String previousId) {
        this.typeId = typeId;
        this.registered = registered;
        this.isGreyed = isGreyed;
        this.previousId = previousId;
    }
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getIsGreyed() {
        return isGreyed;
    }

    public void setIsGreyed(String isGreyed) {
        this.isGreyed = isGreyed;
    }

    public String getPreviousId() {
        return previousId;
    }

    public void setPreviousId(String previousId) {
        this.previousId = previousId;
    }
}
