package com.alrezo.grundfos.ui.agenda.bookmark;

/**
 * Wraps one overlapping id; the field is public, so the getter and setter are only one way to
 * reach it.
 */
public class Overlap {
    public int overlap_id;

    public Overlap(int overlap_id) {
        this.overlap_id = overlap_id;
    }

    public int getOverlap_id() {
        return overlap_id;
    }

    public void setOverlap_id(int overlap_id) {
        this.overlap_id = overlap_id;
    }
}
