/*
 * Robolectric UI tests for FilterActivity, the tag grid reached from the agenda's filter button.
 * openFilter signs in through AgendaFragmentTest, taps the filter button and builds the activity
 * from the intent the home screen started for a result, so the real extras reach it. The tests tap
 * rows, Clear and Done, then read the result code and extras the activity set before finishing.
 * The check helper reads a row's tick text, and the selected helper decodes the TAG_MODEL list in
 * the result. The second test runs on a short screen, so rows leave the view and are bound again.
 */
package com.alrezo.grundfos.ui.agenda.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.AgendaFragmentTest;
import com.alrezo.grundfos.ui.agenda.TagModel;
import com.alrezo.grundfos.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

public class FilterActivityTest extends AppTest {

    /**
     * The tick is a text glyph, so tests compare this text with the checkSquare and uncheckSquare
     * strings.
     */
    private static String check(View row) {
        return ((TextView) row.findViewById(R.id.txtCheck)).getText().toString();
    }

    /** Signs in and opens the tag filter from the agenda's filter button. */
    private static Activity openFilter() {
        HomeActivity home = AgendaFragmentTest.openAgenda("maria.jensen@example.com");
        home.findViewById(R.id.rlFilterRoot).performClick();
        // Robolectric only records the intent passed to startActivityForResult, so the test builds
        // and sets up the filter activity from that recorded intent itself.
        return Robolectric.buildActivity(FilterActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static String selected(Intent result) {
        StringBuilder selected = new StringBuilder();
        // TAG_MODEL arrives as a raw Serializable, so the cast is unchecked. Only selected tags
        // are appended, each followed by a space, which is why the expected strings end in one.
        for (TagModel tag : (List<TagModel>) result.getSerializableExtra("TAG_MODEL")) {
            if (tag.isSelected()) selected.append(tag.getTag().getTagName()).append(' ');
        }
        return selected.toString();
    }

    @Test
    public void gridShowsTheAgendasTagsAndDoneReturnsTheSelection() {
        Activity filter = openFilter();
        RecyclerView grid = filter.findViewById(R.id.rvFilter);
        // Four children are bound, counting the hidden row at index 3.
        waitFor("tags", () -> grid.getChildCount() == 4);

        // tag order: the default tag shows its text, others a check box, the hidden one no row
        View general = grid.getChildAt(0), workshop = grid.getChildAt(1), breakout = grid.getChildAt(2);
        assertEquals("All sessions", ((TextView) general.findViewById(R.id.txtDefault)).getText().toString());
        assertEquals(View.GONE, general.findViewById(R.id.txtCheck).getVisibility());
        assertEquals("Workshop", ((TextView) workshop.findViewById(R.id.txtSessionName)).getText().toString());
        assertEquals(filter.getString(R.string.uncheckSquare), check(workshop));
        assertEquals(View.GONE, grid.getChildAt(3).getVisibility());
        View clear = filter.findViewById(R.id.txtClearFilter);
        // Clear starts disabled because no tag is chosen yet.
        assertFalse(clear.isEnabled());

        workshop.performClick();
        breakout.performClick();
        assertEquals(filter.getString(R.string.checkSquare), check(workshop));
        // A single chosen tag is enough to enable Clear.
        assertTrue(clear.isEnabled());
        clear.performClick();
        // The rows are redrawn after Clear, so the test polls Breakout's row until it shows the
        // empty box.
        waitFor("cleared rows", () -> filter.getString(R.string.uncheckSquare).equals(check(grid.getChildAt(2))));
        assertFalse(clear.isEnabled());

        // After clearing, only Workshop is chosen before Done.
        grid.getChildAt(1).performClick();
        filter.findViewById(R.id.txtDone).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        // The FILTER extra is 1 once any tag is chosen.
        assertEquals(1, result.getIntExtra("FILTER", -1));
        // with a filter set, the default tag comes along
        assertEquals("General Workshop ", selected(result));
    }

    @Test
    @Config(qualifiers = "w320dp-h260dp")
    public void clearAllReachesRowsOutOfViewAndKeepsTagsChosenAfterIt() {
        Activity filter = openFilter();
        RecyclerView grid = filter.findViewById(R.id.rvFilter);
        grid.setItemViewCacheSize(0);  // rows scrolled out are bound again, as in a long list
        waitFor("tags", () -> grid.getChildCount() > 0);
        // one row of tags fits: Breakout, below it, is chosen and scrolled out of view
        grid.scrollBy(0, 200);
        // Position 2 has a view holder only after the scroll has bound Breakout's row.
        waitFor("Breakout", () -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        grid.scrollBy(0, -200);
        // The test scrolls back until position 2 has no view holder, so Breakout's row is unbound
        // when Clear is tapped.
        waitFor("top row", () -> grid.findViewHolderForAdapterPosition(2) == null);
        filter.findViewById(R.id.txtClearFilter).performClick();
        grid.getChildAt(1).performClick();  // a tap before the rows are drawn again is ignored
        waitFor("cleared rows", () -> filter.getString(R.string.uncheckSquare).equals(check(grid.getChildAt(1))));
        // Workshop chosen after clearing stays chosen when its row is bound again
        grid.getChildAt(1).performClick();
        // Scrolling down and back forces Workshop's row to be bound again before Done reads the
        // selection.
        grid.scrollBy(0, 200);
        waitFor("Breakout", () -> grid.findViewHolderForAdapterPosition(2) != null);
        grid.scrollBy(0, -200);
        waitFor("top row", () -> grid.findViewHolderForAdapterPosition(1) != null);
        filter.findViewById(R.id.txtDone).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(1, result.getIntExtra("FILTER", -1));
        // Breakout is missing from the result, so Clear reached the row that was out of view.
        assertEquals("General Workshop ", selected(result));
    }
}
