/*
 * Callback for agenda bookmark requests: success passes the response with an isClicked flag, and
 * failure passes the response.
 */
package com.alrezo.grundfos.ui.agenda;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;

public interface AgendaBookMarkListener {
    void onBookMarkApi(BookmarkResponse bookmarkResponse,boolean isClicked);
    void onBookMarkFailed(BookmarkResponse bookmarkResponse);
}
