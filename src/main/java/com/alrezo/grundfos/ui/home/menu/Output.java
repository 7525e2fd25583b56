package com.alrezo.grundfos.ui.home.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One side-menu entry. The deep link names the screen it opens; the icon is a FontAwesome code
 * point in hex.
 */
public class Output implements Serializable {

    @Expose
    @SerializedName("Menu_Name")
    private String menuName;
    @Expose
    @SerializedName("Deep_Link_Name")
    private String deepLinkName;
    @Expose
    @SerializedName("Display_Status")
    private Integer displayStatus;
    @Expose
    @SerializedName("Order_Id")
    private Integer orderId;
    @Expose
    @SerializedName("Menu_Icon")
    private String menuIcon;

    public String getMenuName() {
        return menuName;
    }

    public String getDeepLinkName() {
        return deepLinkName;
    }

    public Integer getDisplayStatus() {
        return displayStatus;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getMenuIcon() {
        return menuIcon;
    }
}
