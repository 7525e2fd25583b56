/*
 * Holds the string fields of one scan result as read from JSON by Gson: each field is tied to a
 * JSON key by @SerializedName, and @Expose marks it for Gson setups that only handle exposed
 * fields. Implementing Serializable lets an instance travel as an Intent extra or Bundle value.
 * The getters and setters read and write the fields with no checks, so a field whose key is absent
 * from the JSON stays null.
 */
package com.alrezo.grundfos.ui.home.qr_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so Gson creates the object through the implicit no-argument
 * constructor and then sets the fields directly; nothing here validates or defaults a value.
 */
public class Data implements Serializable {

    @SerializedName("icon1")
    @Expose
    private String icon1;
    @SerializedName("data1")
    @Expose
    private String data1;
    @SerializedName("data2")
    @Expose
    private String data2;
    @SerializedName("data3")
    @Expose
    private String data3;
    @SerializedName("tick")
    @Expose
    private String tick;
    @SerializedName("data4")
    @Expose
    private String data4;
    @SerializedName("data5")
    @Expose
    private String data5;
    @SerializedName("icon2")
    @Expose
    private String icon2;
    @SerializedName("button1")
    @Expose
    private String button1;
    /**
     * The JSON key "button1_link" uses an underscore while the field is camel case; the
     * annotation, not the field name, decides the mapping.
     */
    @SerializedName("button1_link")
    @Expose
    private String button1Link;
    @SerializedName("button2")
    @Expose
    private String button2;
    /**
     * Same mapping rule as button1Link: the key "button2_link" feeds this camel-case field.
     */
    @SerializedName("button2_link")
    @Expose
    private String button2Link;
    @SerializedName("notification")
    @Expose
    private String notification;

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getTick() {
        return tick;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }

    public String getData5() {
        return data5;
    }

    public void setData5(String data5) {
        this.data5 = data5;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton1Link() {
        return button1Link;
    }

    public void setButton1Link(String button1Link) {
        this.button1Link = button1Link;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton2Link() {
        return button2Link;
    }

    public void setButton2Link(String button2Link) {
        this.button2Link = button2Link;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

}
