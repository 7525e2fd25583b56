package com.alrezo.grundfos.ui.agenda;

import com.alrezo.grundfos.ui.agenda.model.TagDetail;

import java.io.Serializable;

/**
 * A filter entry: a session tag and whether the user selected it. Stored with Gson in the
 * TAG_MODEL preference and passed to FilterActivity as a Serializable list.
 */
public class TagModel implements Serializable {

    private TagDetail tag;
    private boolean selected;
    private int count;

    public TagModel(TagDetail tag, int count) {
        this.tag = tag;
        this.count = count;
    }

    public TagDetail getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
