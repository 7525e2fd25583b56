/*
 * Callback for group bookmark requests, passing the response on success or on failure.
 */
package com.alrezo.grundfos.ui.agenda;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;

public interface AgendaGroupBookMarkListener {
    void onBookMarkApi(BookmarkResponse bookmarkResponse);
    void onBookMarkFailed(BookmarkResponse bookmarkResponse);
}
