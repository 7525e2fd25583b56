package com.alrezo.grundfos.ui.home.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One side-menu entry. The deep link names the screen it opens; the icon is a FontAwesome code
 * point in hex.
 */
public class Output implements Serializable {

    @SerializedName("Menu_Name")
    @Expose
    private String menuName;
    @SerializedName("Deep_Link_Name")
    @Expose
    private String deepLinkName;
    @SerializedName("Display_Status")
    @Expose
    private Integer displayStatus;
    @SerializedName("Order_Id")
    @Expose
    private Integer orderId;
    @SerializedName("Menu_Icon")
    @Expose
    private String menuIcon;

    public String getMenuName() { return menuName; }

    public void setMenuName(String menuName) { this.menuName = menuName; }

    public String getDeepLinkName() { return deepLinkName; }

    public void setDeepLinkName(String deepLinkName) { this.deepLinkName = deepLinkName; }

    public Integer getDisplayStatus() { return displayStatus; }

    public void setDisplayStatus(Integer displayStatus) { this.displayStatus = displayStatus; }

    public Integer getOrderId() { return orderId; }

    public void setOrderId(Integer orderId) { this.orderId = orderId; }

    public String getMenuIcon() { return menuIcon; }

    public void setMenuIcon(String menuIcon) { this.menuIcon = menuIcon; }
}
