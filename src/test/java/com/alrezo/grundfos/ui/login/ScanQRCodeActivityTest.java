/*
 * Robolectric tests of the QR code scanner that pass decoded text straight to the activity's
 * private barcode callback, so the camera is never used. A code with the expected host and a known
 * attendee signs the user in, saves the event's settings to preferences and the database, and
 * opens Home. Any other code shows a not-recognised prompt, which returns to the place-code text
 * after a delay. The static lastText is shared by all scanner instances and all tests, so it is
 * reset before each test. Offline, only the attendee already saved in preferences is accepted, and
 * a call that fails after the login still lets the same code be scanned again.
 */
package com.alrezo.grundfos.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class ScanQRCodeActivityTest extends AppTest {
    /**
     * Its path holds event id 8, content type attendee and content id R1001, the same values later
     * read back from preferences.
     */
    private static final String MARIA = "http://app.events.example/8/attendee/R1001";

    @Before
    public void resetLastText() {
        // lastText is static, so a code scanned in one test would otherwise carry over into the
        // next.
        ScanQRCodeActivity.lastText = "";
    }

    /** Opens the scanner; its beep stays off because the host's MediaPlayer cannot read the beep's file descriptor. */
    private static ActivityController<ScanQRCodeActivity> open() {
        ActivityController<ScanQRCodeActivity> screen = Robolectric.buildActivity(ScanQRCodeActivity.class,
                new Intent(context(), ScanQRCodeActivity.class)).setup();
        screen.get().beepManager.setBeepEnabled(false);
        return screen;
    }

    /** Hands a decoded frame to the activity's BarcodeCallback, as the camera's decoder does. */
    private static void scan(ScanQRCodeActivity activity, String text) throws ReflectiveOperationException {
        // The helper reaches the private field by the name callback; if that field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        Field field = ScanQRCodeActivity.class.getDeclaredField("callback");
        field.setAccessible(true);
        ((BarcodeCallback) field.get(activity)).barcodeResult(
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    private static String prompt(ScanQRCodeActivity activity) {
        TextView prompt = activity.findViewById(R.id.tvPlaceQRCode);
        // A hidden prompt counts as empty text, so checking a message also checks that the prompt
        // is visible.
        return prompt.getVisibility() == View.VISIBLE ? prompt.getText().toString() : "";
    }

    @Test
    public void scanningALoginCodeFromTheSignInScreenSignsInAndOpensHome() throws Exception {
        setOnline(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        signIn.findViewById(R.id.btnScanQRCode).performClick();
        Intent opened = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ScanQRCodeActivity.class.getName(), opened.getComponent().getClassName());
        // The scanner is built from the exact intent that the sign-in screen started, so any
        // extras that screen added reach the scanner.
        ScanQRCodeActivity activity = Robolectric.buildActivity(ScanQRCodeActivity.class, opened).setup().get();
        activity.beepManager.setBeepEnabled(false);
        scan(activity, MARIA);
        // The login and the calls after it finish asynchronously, so the test waits for a started
        // activity instead of asserting at once.
        waitFor("Home to open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBooleanPreference("is_login"));
        assertEquals("8", prefs().getStrPreference("EVENT_ID"));
        assertEquals("R1001", prefs().getStrPreference("CONTENT_ID"));
        assertEquals("attendee", prefs().getStrPreference("CONTENT_TYPE"));
        // A scanned login stores SESSION_RELAVENT_TO_ME as false, while the e-mail sign-in test
        // expects true for the same attendee.
        assertFalse(prefs().getBooleanPreference("SESSION_RELAVENT_TO_ME"));
        assertEquals("#3C6382", prefs().getStrPreference("SECONDARY_COLOUR"));
        assertTrue(prefs().getBooleanPreference("LEADERBOARD_SCORE"));
        assertTrue(prefs().getBooleanPreference("SHOW_FILTER_POPUP"));
        assertEquals(3, prefs().getIntegerPreference("NOTIFICATION_COUNT"));

        settle();
        assertEquals("Delegate", room(db -> db.getLoginDao().getLogInResponse().getAccessType()));
        assertFalse(room(db -> db.getAgendaDao().getAgendaResponse().getData()).isEmpty());
        // The scan flow stores the bookmark for session 103 as registered.
        assertEquals("yes", room(db -> db.getBookmarkSessionDao().getBookmarkByTypeId("103").getRegistered()));
    }

    @Test
    public void foreignOrRefusedCodesAreNotRecognised() throws Exception {
        setOnline(true);
        ScanQRCodeActivity activity = open().get();
        String notRecognised = activity.getString(R.string.qr_code_not_recognized);
        // This code has the same path on a different host, and it is rejected without setting
        // lastText, as the assertion below shows.
        scan(activity, "http://other.example/8/attendee/R1001");
        assertEquals(notRecognised, prompt(activity));
        // Moving the main looper's clock forward by 2000 ms lets the delayed prompt reset run,
        // which brings back the place-code text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(activity.getString(R.string.place_qr_code_here), prompt(activity));
        // The rejected code leaves lastText cleared, so it is not treated as already scanned.
        assertEquals("", ScanQRCodeActivity.lastText);

        // This code has the right host but the unknown content id R9999, so the rejection depends
        // on the server's answer, hence the wait.
        scan(activity, "http://app.events.example/8/attendee/R9999");
        waitFor("the refusal", () -> notRecognised.equals(prompt(activity)));
        assertFalse(prefs().getBooleanPreference("is_login"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineScanNeedsTheSavedAttendee() throws Exception {
        // Offline, the scanner can only compare the code with the CONTENT_ID already saved in
        // preferences.
        setOnline(false);
        ActivityController<ScanQRCodeActivity> firstScreen = open();
        ScanQRCodeActivity first = firstScreen.get();
        scan(first, MARIA);
        // With no attendee saved, the offline scan asks for an internet connection and does not
        // sign in.
        assertEquals(first.getString(R.string.internet_connection_is_required), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBooleanPreference("is_login"));
        firstScreen.pause();

        // Saving R1001 as the content id is what lets the matching code sign in offline further
        // down.
        prefs().setStrPreference("CONTENT_ID", "R1001");
        ScanQRCodeActivity other = open().get();
        // R1003 differs from the saved id R1001, so the code is not recognised.
        scan(other, "http://app.events.example/8/attendee/R1003");
        assertEquals(other.getString(R.string.qr_code_not_recognized), prompt(other));
        assertFalse(prefs().getBooleanPreference("is_login"));

        ScanQRCodeActivity again = open().get();
        // The offline match signs in without any server call, so the assertions need no wait.
        scan(again, MARIA);
        assertTrue(prefs().getBooleanPreference("is_login"));
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aFailedCallAfterTheLoginTellsTheUserAndTheSameCodeScansAgain() throws Exception {
        setOnline(true);
        ScanQRCodeActivity activity = open().get();
        // The lock is released only after the main looper has idled, so the server's answer cannot
        // arrive while work queued by the scan is still pending.
        synchronized (server) { // the stand-in answers only once the screen has settled
            scan(activity, MARIA);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sleeps in 10 ms steps, at most 2000 times (about 20 s), until the login's answer is
        // queued and the main looper is no longer idle.
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        // Because the server stops only now, the login succeeds and the next call in the chain
        // fails.
        server.stop(); // after the login's answer
        waitFor("the agenda's failure", () -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        // The content id saved by the successful login stays in preferences even though the chain
        // failed.
        assertEquals("R1001", prefs().getStrPreference("CONTENT_ID"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The server serves event 8 again, so the same code can now complete the whole chain.
        serveEvent(8); // the server is back
        // Scanning the same code a second time is accepted, so the failed attempt did not leave it
        // marked as already scanned.
        scan(activity, MARIA);
        waitFor("Home to open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
