/*
 * Tests of QRCodeSacnResultActivity, the screen shown after a scan. open asks the fake server for
 * the scan Data through the app's own scanQRCode call. It passes the Data as the "data" extra, as
 * QRCodeActivity does, and waits until the private mAgendaResponse field is filled, so taps that
 * need the agenda can be made. tap clicks a button and returns the next started intent. assertHome
 * checks that an intent goes to HomeActivity with the expected HOME_DEEP_LINK and title.
 */
package com.alrezo.grundfos.ui.home.qr_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.net.URLDecoder;

public class QRCodeSacnResultActivityTest extends AppTest {

    /** The result screen for a code as QRCodeActivity opens it: with the Data of the app's qr_scan call. */
    private static QRCodeSacnResultActivity open(String type, String id) throws Exception {
        // The event id comes from the stored preferences and the registration number is fixed at
        // "R1001"; the call's response body supplies the Data.
        Data data = call(api -> api.scanQRCode(prefs().getStrPreference("EVENT_ID"), type, id, "R1001")).body().getData();
        Intent intent = new Intent(context(), QRCodeSacnResultActivity.class).putExtra("data", data);
        QRCodeSacnResultActivity activity = Robolectric.buildActivity(QRCodeSacnResultActivity.class, intent).setup().get();
        Field agenda = QRCodeSacnResultActivity.class.getDeclaredField("mAgendaResponse");
        agenda.setAccessible(true);
        // The field is private, so reflection is used; the lambda cannot throw a checked
        // exception, so IllegalAccessException is rethrown as an AssertionError.
        waitFor("the cached agenda", () -> {
            try {
                return agenda.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return activity;
    }

    /** Taps the button and returns the screen it started. */
    private static Intent tap(QRCodeSacnResultActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int visibility(QRCodeSacnResultActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void assertHome(Intent intent, int deepLink, String title) {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra reads as -1, so assertHome(intent, -1, null) means a plain Home intent
        // with no deep link and no title.
        assertEquals(deepLink, intent.getIntExtra("HOME_DEEP_LINK", -1));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void scanResultShowsItsDataAndHidesEmptyFields() throws Exception {
        signIn("maria.jensen@example.com");
        QRCodeSacnResultActivity booth = open("booth", "1");
        assertEquals("Booth 1: Smart pumps", text(booth, R.id.tvName));
        assertEquals("Northwind Pumps", text(booth, R.id.tvDesignation));
        assertEquals("Exhibition hall", text(booth, R.id.tvCompany));
        assertEquals("Thanks for visiting our booth!", text(booth, R.id.tvMessage));
        assertEquals("+10 pts", text(booth, R.id.tvPoints));
        assertEquals("\u2699", text(booth, R.id.ivProfile));
        assertEquals("\u2714", text(booth, R.id.ivTick));
        assertEquals("\u265b", text(booth, R.id.ivLeaderboard));
        assertEquals("Leaderboard", text(booth, R.id.btnFirst));
        assertEquals("Product sheet", text(booth, R.id.btnSecond));
        // Booth 1's first button opens Home on deep link 4 with the title "Leaderboard".
        assertHome(tap(booth, R.id.btnFirst), 4, "Leaderboard");

        QRCodeSacnResultActivity quiz = open("quiz", "7");
        // The quiz result has no designation, company or leaderboard, and the test expects those
        // views to be GONE.
        assertEquals(View.GONE, visibility(quiz, R.id.tvDesignation));
        assertEquals(View.GONE, visibility(quiz, R.id.tvCompany));
        assertEquals(View.GONE, visibility(quiz, R.id.ivLeaderboard));
        // a hunt step that is not the last: no tick
        assertEquals(View.GONE, visibility(open("hunt", "3"), R.id.ivTick));
    }

    @Test
    public void homeLinksOpenHomeWithTheirDeepLink() throws Exception {
        signIn("maria.jensen@example.com");
        QRCodeSacnResultActivity booth = open("booth", "2");
        // Booth 2's two buttons open Home differently: the first with no deep link, the second
        // with deep link 3.
        assertHome(tap(booth, R.id.btnFirst), -1, null);
        assertHome(tap(booth, R.id.btnSecond), 3, null);
        assertHome(tap(open("session", "103"), R.id.btnSecond), 2, null);
        QRCodeSacnResultActivity quiz = open("quiz", "7");
        assertHome(tap(quiz, R.id.btnFirst), 6, null);
        // Of the Home links here, only the quiz's second button sets a title, "Notifications",
        // along with deep link 5.
        assertHome(tap(quiz, R.id.btnSecond), 5, "Notifications");
        assertHome(tap(open("hunt", "3"), R.id.btnFirst), 7, null);
    }

    @Test
    public void pageSessionAndPersonLinksOpenTheirScreens() throws Exception {
        // serveEvent(12) is called before signIn, so it is already in place when the user signs
        // in.
        serveEvent(12);
        signIn("maria.jensen@example.com");
        Intent page = tap(open("booth", "1"), R.id.btnSecond);
        assertEquals(DynamicURLActivity.class.getName(), page.getComponent().getClassName());
        // Both extras are URL-encoded, so they are decoded first; the page URL is the fake
        // server's base URL followed by the file path.
        assertEquals(server.baseUrl() + "/web/client/event_2019/files/product-sheet.pdf", URLDecoder.decode(page.getStringExtra("url"), "UTF-8"));
        assertEquals("Product sheet", URLDecoder.decode(page.getStringExtra("title"), "UTF-8"));

        QRCodeSacnResultActivity session = open("session", "103");
        Intent details = tap(session, R.id.btnFirst);
        assertEquals(SessionDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(103, ((HomeModel) details.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId().intValue());
        // Opening the session details also finishes the result screen.
        assertTrue(session.isFinishing());

        Intent speaker = tap(open("speaker", "55"), R.id.btnFirst);
        assertEquals(SpeakerDetailsActivity.class.getName(), speaker.getComponent().getClassName());
        assertEquals("Anna Berg", ((SpeakerDetail) speaker.getSerializableExtra("SPEAKER_DETAILS")).getSpeakerName());
        Intent attendee = tap(open("attendee", "R1002"), R.id.btnFirst);
        assertEquals(SpeakerDetailsActivity.class.getName(), attendee.getComponent().getClassName());
        // An attendee opens the same speaker screen, but with only an ATTENDEE_ID extra ("R1002")
        // and no SPEAKER_DETAILS object.
        assertFalse(attendee.hasExtra("SPEAKER_DETAILS"));
        assertEquals("R1002", attendee.getStringExtra("ATTENDEE_ID"));
    }
}
