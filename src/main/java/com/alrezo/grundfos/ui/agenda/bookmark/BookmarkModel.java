/*
 * Pairs a session id with a bookmarked flag; both are fixed by the constructor because the class
 * has no setters.
 */
package com.alrezo.grundfos.ui.agenda.bookmark;

public class BookmarkModel {

    private int sessionId;
    private boolean isBookMarked;

    public BookmarkModel(int sessionId,boolean isBookMarked){
        this.sessionId = sessionId;
        this.isBookMarked = isBookMarked;
    }

}
