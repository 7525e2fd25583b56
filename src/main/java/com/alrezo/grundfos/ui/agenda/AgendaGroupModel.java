/*
 * Holds the id and list position of a previously bookmarked item together as one Serializable
 * value, with -1 meaning unset.
 */
package com.alrezo.grundfos.ui.agenda;

import java.io.Serializable;

public class AgendaGroupModel implements Serializable {
    /**
     * The only constructor overwrites both -1 defaults, so -1 appears only when a caller passes it
     * in.
     */
    private int previousBookMarkId=-1;
    private int previousBookMarkPositon=-1;

    public AgendaGroupModel(int previousBookMarkId, int previousBookMarkPositon) {
        this.previousBookMarkId = previousBookMarkId;
        this.previousBookMarkPositon = previousBookMarkPositon;
    }

    public int getPreviousBookMarkId() {
        return previousBookMarkId;
    }

    public void setPreviousBookMarkId(int previousBookMarkId) {
        this.previousBookMarkId = previousBookMarkId;
    }

    public int getPreviousBookMarkPositon() {
        return previousBookMarkPositon;
    }

    public void setPreviousBookMarkPositon(int previousBookMarkPositon) {
        this.previousBookMarkPositon = previousBookMarkPositon;
    }
}
