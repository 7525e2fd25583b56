/*
 * Holds a speaker check reply: an int Success that defaults to 0 and a string Bookmark, named with
 * capitalized fields.
 */
package com.alrezo.grundfos.ui.agenda.speaker;

public class SpeakerCheckResponse {

    private int Success;
    private String Bookmark;

    public int getSuccess() {
        return Success;
    }

    public void setSuccess(int Success) {
        this.Success = Success;
    }

    public String getBookmark() {
        return Bookmark;
    }

    public void setBookmark(String Bookmark) {
        this.Bookmark = Bookmark;
    }
}
