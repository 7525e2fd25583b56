/*
 * Describes one tag attached to a session, with id, name, color, order, display text and two
 * string flags that Gson fills from JSON. Equality and hashing use only the id, name, color and
 * order. Two tags that differ only in display text, default selection or hide flag count as the
 * same tag in sets and map keys.
 */
package com.alrezo.grundfos.ui.agenda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class TagDetail implements Serializable {

    @Expose
    @SerializedName("Tag_Id")
    private Integer tagId;
    @Expose
    @SerializedName("Tag_Name")
    private String tagName;
    @Expose
    @SerializedName("Tag_Color")
    private String tagColor;
    @Expose
    @SerializedName("Tag_Order")
    private Integer tagOrder;
    @Expose
    @SerializedName("Display_Text")
    private String displayText;
    @Expose
    @SerializedName("Default_Selected")
    private String defaultSelected;
    @Expose
    @SerializedName("Hide")
    private String hideTag;

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }

    public Integer getTagOrder() {
        return tagOrder;
    }

    public void setTagOrder(Integer tagOrder) {
        this.tagOrder = tagOrder;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(String defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public String getHideTag() {
        return hideTag;
    }

    public void setHideTag(String hideTag) {
        this.hideTag = hideTag;
    }

    /**
     * The negated OR of negated comparisons equals an AND of four Objects.equals checks on id,
     * name, color and order. Objects.equals treats two nulls as equal. For example, tags with the
     * same id 3, name, color and order but different hideTag values compare equal. The instanceof
     * test also lets a subclass instance compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagDetail)) return false;
        TagDetail tagDetail = (TagDetail) o;
        return !(!Objects.equals(getTagId(), tagDetail.getTagId()) || !Objects.equals(getTagName(), tagDetail.getTagName()) || !Objects.equals(getTagColor(), tagDetail.getTagColor()) || !Objects.equals(getTagOrder(), tagDetail.getTagOrder()));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tags always produce the same
        // hash code.
        return Objects.hash(getTagId(), getTagName(), getTagColor(), getTagOrder());
    }
}
