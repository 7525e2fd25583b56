package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A server alert text (title and body). The agenda sends six of them, used by their index.
 */
public class Message implements Serializable {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Text1")
    @Expose
    private String text1;
    @SerializedName("Text2")
    @Expose
    private String text2;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getText1() { return text1; }

    public void setText1(String text1) { this.text1 = text1; }

    public String getText2() { return text2; }

    public void setText2(String text2) { this.text2 = text2; }
}
