/*
 * Callback for agenda bookmark requests: success passes the response with an isBookmark flag (true
 * when the request added the bookmark, false when it removed it), and failure passes the response.
 */
package com.alrezo.grundfos.ui.agenda;

import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;

public interface AgendaBookMarkListener {
    void onBookMarkApi(BookmarkResponse bookmarkResponse,boolean isBookmark);
    void onBookMarkFailed(BookmarkResponse bookmarkResponse);
}
