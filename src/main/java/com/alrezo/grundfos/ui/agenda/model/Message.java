package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server alert text (title and body). The agenda sends six of them, used by their index.
 */
public class Message implements Serializable {

    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Text1")
    private String text1;
    @Expose
    @SerializedName("Text2")
    private String text2;

    public Integer getId() {
        return id;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
