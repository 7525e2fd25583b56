/*
 * Checks how HomeViewModel writes bookmark rows into the Room BookmarkTable. A full bookmark list
 * replaces every row, a single new id is added as registered while an existing row is left alone,
 * and a bookmark or unbookmark reply greys or releases the sessions that overlap. The helpers
 * build server replies as JSON text, parse them with Gson, pass them to the view model and call
 * settle(). They then read the rows back through the DAO or a raw count query. Each row is shown
 * as "registered/isGreyed/previousId", so one assertion checks all three columns.
 */
package com.alrezo.grundfos.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

/** The bookmark rows in Room as the agenda screens change them through HomeViewModel. */
public class HomeRepositoryTest extends AppTest {
    /**
     * A new view model is built before each test, so no test sees another test's view model.
     */
    private HomeViewModel viewModel;

    @Before
    public void viewModel() {
        viewModel = new HomeViewModel((Application) context());
    }

    private void bookmarkList(String rows) {
        // The rows are placed inside an envelope with Output and Success set to 1; passing ""
        // gives "data":[], which is the empty-list case.
        viewModel.insertBookMarkResponse(new Gson().fromJson("{\"Output\":1,\"Success\":1,\"data\":[" + rows + "]}",
                BookmarkSessionResponse.class));
        settle();
    }

    private static String row(String typeId) {
        BookmarkTable row = room(db -> db.getBookmarkSessionDao().getBookmarkByTypeId(typeId));
        // Returns null when no row has that Type_Id; otherwise, for example, registered "no", grey
        // "yes" and previous "101" give "no/yes/101".
        return row == null ? null : row.getRegistered() + "/" + row.getIsGreyed() + "/" + row.getPreviousId();
    }

    private static int rows() {
        return room(db -> {
            try (Cursor cursor = db.query("select * from BookmarkTable", null)) {
                return cursor.getCount();
            }
        });
    }

    private static String mark(int id, String registered, String grey, String previous) {
        // Type_Id is written as a JSON string, so the id 101 becomes "101", which is how row()
        // looks it up.
        return "{\"Type_Id\":\"" + id + "\",\"registered\":\"" + registered + "\",\"Grey\":\"" + grey + "\",\"Previous_Id\":\"" + previous + "\"}";
    }

    private static BookmarkResponse reply(String overlap, String previousOverlap) {
        // Both overlap arguments are pasted in raw, so callers pass JSON array text such as
        // "[102,105,999]" or "[]".
        return new Gson().fromJson("{\"Output\":1,\"Success\":1,\"Message_Id\":\"-1\",\"Overlap_Id\":" + overlap
                + ",\"Overlap_Id1\":" + previousOverlap + "}", BookmarkResponse.class);
    }

    @Test
    public void bookmarkListIsReplacedAndAnEmptyListLeavesOneBlankRow() {
        bookmarkList(mark(101, "yes", "no", "") + "," + mark(102, "no", "yes", "101"));
        assertEquals(2, rows());
        assertEquals("no/yes/101", row("102"));

        bookmarkList(mark(103, "yes", "no", ""));
        assertEquals(1, rows());
        assertNull(row("101"));
        assertEquals("yes/no/", row("103"));

        // An empty list still leaves exactly one row, with Type_Id "" and empty fields.
        bookmarkList("");
        assertEquals(1, rows());
        assertNull(row("103"));
        assertEquals("//", row(""));
    }

    @Test
    public void aNewBookmarkIdIsStoredAsRegisteredAndAnExistingRowKept() {
        bookmarkList(mark(101, "no", "yes", "102"));
        viewModel.insertBookmarkId("201");
        // Inserting 101 again must not overwrite the row from the list, so it keeps "no/yes/102".
        viewModel.insertBookmarkId("101");
        settle();
        assertEquals("yes//", row("201"));
        assertEquals("no/yes/102", row("101"));
        assertEquals(2, rows());
    }

    @Test
    public void bookmarkingGreysOverlapsAndReleasesEarlierOnes() {
        bookmarkList(mark(102, "yes", "no", "") + "," + mark(103, "no", "yes", "102") + "," + mark(104, "no", "yes", "102")
                + "," + mark(105, "no", "yes", "102") + "," + mark(106, "yes", "no", ""));

        // Bookmarking 104: each id in the previous-overlap list except 104 itself (here 103)
        // becomes "no//"; 104 becomes "yes/no/"; the overlaps 102 and 105 are greyed with previous
        // 104; 999 has no row, so the count stays 5; 106 is not in either list and is unchanged.
        viewModel.updateBookmark(reply("[102,105,999]", "[103,104,105]"), "104");
        settle();
        assertEquals("no//", row("103"));
        assertEquals("yes/no/", row("104"));
        assertEquals("no/yes/104", row("102"));
        assertEquals("no/yes/104", row("105"));
        assertEquals("yes/no/", row("106"));
        assertEquals(5, rows());

        // Unbookmarking 104 unregisters it and ungreys 102 and 105, but their previous id stays
        // 104.
        viewModel.deleteBookmarkUpdate(reply("[102,105,999]", "[]"), "104");
        settle();
        assertEquals("no/no/", row("104"));
        assertEquals("no/no/104", row("102"));
        assertEquals("no/no/104", row("105"));
        assertEquals("yes/no/", row("106"));
    }
}
