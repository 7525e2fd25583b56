/*
 * Robolectric tests for SpeakerDetailsActivity, which opens either with a SPEAKER_DETAILS extra
 * taken from the cached agenda or with an ATTENDEE_ID string. Each test signs in through AppTest,
 * builds the activity from an intent and polls with waitFor wherever the server is involved:
 * loading the speaker's sessions, checking the bookmark, and toggling the speaker or session
 * bookmarks. The speaker bookmark state is read as the text colour of tvBookMark. The last test
 * turns AppTest offline and checks the connection toast and that the bookmark colour stays the
 * same.
 */
package com.alrezo.grundfos.ui.agenda.speaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.AgendaListAdapter;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SpeakerDetailsActivityTest extends AppTest {

    /** The speaker as a session of the cached agenda carries it, which is what the speaker chips hand on. */
    private static SpeakerDetail speaker(int sessionId) {
        // Takes the first speaker of the cached session with this id, so the activity gets the
        // same SpeakerDetail object a speaker chip would pass.
        return cachedSession(sessionId).getSessionDetail().getSpeakerDetails().get(0);
    }

    private static SpeakerDetailsActivity open(String extra, java.io.Serializable value) {
        // The value is any Serializable, so one helper opens the screen with either a
        // SpeakerDetail or an attendee id string.
        Intent intent = new Intent(context(), SpeakerDetailsActivity.class).putExtra(extra, value);
        return Robolectric.buildActivity(SpeakerDetailsActivity.class, intent).setup().get();
    }

    private static int bookmarkColour(Activity activity) {
        // The bookmark shows its state only through colour: the bookmarkSelection colour when set
        // and #F39C12 when not.
        return ((TextView) activity.findViewById(R.id.bookMarkLayout).findViewById(R.id.tvBookMark)).getCurrentTextColor();
    }

    private static List<Integer> sessionIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // The ids come from the adapter's data list rather than the child views, so rows that are
        // not laid out still count.
        for (SessionDetail session : ((AgendaListAdapter) list.getAdapter()).getSessionDetailList()) ids.add(session.getSessionId());
        return ids;
    }

    @Test
    public void speakerDetailsShowTheSpeakerAndSessionsAndToggleTheBookmark() {
        signIn("maria.jensen@example.com");
        // The selected colour comes from resources, while the unselected one is the fixed literal
        // the screen is expected to draw.
        int selected = ContextCompat.getColor(context(), R.color.bookmarkSelection), unselected = Color.parseColor("#F39C12");
        SpeakerDetailsActivity activity = open("SPEAKER_DETAILS", speaker(101));
        RecyclerView sessions = activity.findViewById(R.id.rvSpeakerAgenda);
        // The list fills after a server reply, so the test polls until the adapter is set and all
        // five rows are bound.
        waitFor("the speaker's sessions", () -> sessions.getAdapter() != null && sessions.getChildCount() == 5);
        assertEquals("Anna Berg", text(activity, R.id.tvName));
        assertEquals("Chief Technology Officer", text(activity, R.id.tvDesignation));
        assertEquals("Northwind Pumps", text(activity, R.id.tvCompany));
        assertTrue(text(activity, R.id.expandTextView).startsWith("Anna leads technology at Northwind Pumps."));
        assertEquals("anna.berg@example.com", text(activity, R.id.tvFirst));
        assertEquals("+45 7010 5500", text(activity, R.id.tvSecond));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llContactLayout).getVisibility());
        // The order matches the adapter's list for this speaker: 101, 105, 203, 204, 301.
        assertEquals(List.of(101, 105, 203, 204, 301), sessionIds(sessions));
        // The colour is asserted only after the server's bookmark check has answered.
        waitFor("the server's bookmark check", () -> bookmarkColour(activity) == unselected);

        // a session of the list opens its details, and its bookmark goes through the server
        sessions.getChildAt(0).findViewById(R.id.txtSessionName).performClick();
        ShadowActivity.IntentForResult details = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SessionDetailActivity.class.getName(), details.intent.getComponent().getClassName());
        // 102 is the request code the activity uses for session details.
        assertEquals(102, details.requestCode);
        assertEquals(101, ((HomeModel) details.intent.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId().intValue());
        // The HomeModel carries the cached session's date, not only its SessionDetail.
        assertEquals(cachedSession(101).getDate(), ((HomeModel) details.intent.getSerializableExtra("HOME_MODEL")).getDate());
        // 203 is not in the agenda: its row starts unticked
        assertFalse(((AgendaListAdapter) sessions.getAdapter()).getSessionDetailList().get(2).getBookMarked());
        sessions.getChildAt(2).findViewById(R.id.rlBookmark).performClick();
        // The flag in the adapter's list flips only after the server answers, so the test polls
        // it.
        waitFor("session 203 bookmarked", () -> ((AgendaListAdapter) sessions.getAdapter()).getSessionDetailList().get(2).getBookMarked());

        activity.findViewById(R.id.rlBookmark).performClick();
        waitFor("speaker bookmarked", () -> bookmarkColour(activity) == selected);
        // A fresh instance reads the bookmark from the server, so seeing it selected shows the
        // toggle was stored and not just drawn.
        SpeakerDetailsActivity again = open("SPEAKER_DETAILS", speaker(101));
        waitFor("the server's speaker bookmark", () -> bookmarkColour(again) == selected);
        again.findViewById(R.id.rlBookmark).performClick();
        waitFor("speaker bookmark removed", () -> bookmarkColour(again) == unselected);

        activity.findViewById(R.id.closeLayout).findViewById(R.id.txtClose).performClick();
        assertTrue(activity.isFinishing());
        // Closing finishes the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void speakerWithoutPhoneOrDesignationHasNoContactBlockAndListsHerSessions() {
        signIn("maria.jensen@example.com");
        SpeakerDetailsActivity activity = open("SPEAKER_DETAILS", speaker(202));
        assertEquals("Lena Fischer", text(activity, R.id.tvName));
        // This speaker has no phone number, so the contact block is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llContactLayout).getVisibility());
        // her session rows show her speaker chip, though she has no designation
        RecyclerView sessions = activity.findViewById(R.id.rvSpeakerAgenda);
        waitFor("her sessions", () -> sessions.getAdapter() != null && sessions.getChildCount() > 0);
        RecyclerView chips = sessions.getChildAt(0).findViewById(R.id.rvSpeaker);
        // The name is read from the first chip inside the first session row's own speaker list.
        assertEquals("Lena Fischer", text(chips.getChildAt(0), R.id.txtSpeakerName));
    }

    @Test
    public void attendeeProfileIsLoadedForTheId() {
        signIn("maria.jensen@example.com");
        SpeakerDetailsActivity activity = open("ATTENDEE_ID", "R1003");
        // The attendee profile arrives from the server, so the test waits until a name is shown.
        waitFor("the profile", () -> text(activity, R.id.tvName).length() > 0);
        assertEquals("Tom Okafor", text(activity, R.id.tvName));
        assertEquals("Project Manager", text(activity, R.id.tvDesignation));
        assertEquals("tom.okafor@example.com", text(activity, R.id.tvFirst));
        assertEquals("+44 20 7946 0100", text(activity, R.id.tvSecond));
        // Attendee profiles hide the bookmark and the expandable text block.
        assertEquals(View.GONE, activity.findViewById(R.id.rlBookmark).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlExpand_text_view).getVisibility());
    }

    @Test
    public void offlineHidesTheAttendeeAndRefusesTheSpeakerBookmark() {
        signIn("maria.jensen@example.com");
        // The speaker is taken from the cache before the test goes offline.
        SpeakerDetail anna = speaker(101);
        setOnline(false);
        String required = context().getString(R.string.internet_connection_is_required);
        SpeakerDetailsActivity attendee = open("ATTENDEE_ID", "R1003");
        // Offline, the attendee screen hides its whole scroll view and shows the connection toast.
        assertEquals(View.GONE, attendee.findViewById(R.id.nestedScrollView).getVisibility());
        assertEquals(required, ShadowToast.getTextOfLatestToast());

        // Reset so the next toast assertion can only match the one raised by the bookmark tap.
        ShadowToast.reset();
        SpeakerDetailsActivity speaker = open("SPEAKER_DETAILS", anna);
        int unselected = Color.parseColor("#F39C12");
        waitFor("the bookmark check", () -> bookmarkColour(speaker) == unselected);
        speaker.findViewById(R.id.rlBookmark).performClick();
        assertEquals(required, ShadowToast.getTextOfLatestToast());
        // An always-true condition gives pending work one pass, so any late bookmark change would
        // show in the colour checked next.
        waitFor("nothing more", () -> true);
        assertEquals(unselected, bookmarkColour(speaker));
    }
}
