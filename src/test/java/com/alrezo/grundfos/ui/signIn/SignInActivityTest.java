/*
 * Robolectric tests of the e-mail sign-in screen: each enters an address, fires the keyboard's
 * done action and follows the chain of server calls that ends at Home. A successful sign-in is
 * checked through preferences, the Room database and the absence of the address in the log.
 * Failures are checked through the alert dialog, toasts, the hidden progress dialog and the fact
 * that no activity was started. submitUntilAnswered lets a test change the server between the
 * login's answer and the calls after it, so the chain can be made to fail part way. The progress
 * dialog is read by reflection because the screen keeps it in a private field.
 */
package com.alrezo.grundfos.ui.signIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SignInActivityTest extends AppTest {

    private static SignInActivity submitEmail(String email) {
        // Each call builds and resumes a new screen, so toasts and dialogs from earlier calls in
        // the same test remain in the shadows' history.
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etEmailId);
        field.setText(email);
        // The submission is started by the field's done action; no button is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        return activity;
    }

    /** Submits the e-mail and waits, without running it, until the login's answer is queued on the main thread. */
    private SignInActivity submitUntilAnswered(String email) throws InterruptedException {
        SignInActivity activity;
        // The server cannot answer until this block ends, and by then the main-thread work queued
        // by the submission has run.
        synchronized (server) { // the stand-in answers only once the screen has settled
            activity = submitEmail(email);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls at most 2000 times at 10 ms each (about 20 s) until the answer is queued, and
        // leaves it unrun so the caller can change the server first.
        for (int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
        return activity;
    }

    /** Whether the screen's non-cancelable progress dialog is shown. */
    private static boolean loading(SignInActivity activity) {
        try {
            // The name must match the activity's field; if it is missing, the lookup fails and the
            // test stops with an AssertionError.
            Field field = SignInActivity.class.getDeclaredField("progressDialog");
            field.setAccessible(true);
            return ((ProgressDialog) field.get(activity)).isShowing();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String dialogText(int id) {
        // Reads only the most recent dialog, so it must be called after the dialog under test has
        // been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTheFormOrHomeWhenLoggedIn() {
        SignInActivity form = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // While signed out, the form is shown and no other screen is started.
        assertTrue(form.findViewById(R.id.etEmailId).isShown());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());

        // With is_login set, a new launch goes on to Home and finishes itself.
        prefs().setBooleanPreference("is_login", true);
        SignInActivity launcher = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void emailSignInFillsTheAppAndOpensHome() {
        setOnline(true);
        SignInActivity activity = submitEmail("maria.jensen@example.com");
        waitFor("Home to open", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBooleanPreference("is_login"));
        assertEquals("8", prefs().getStrPreference("EVENT_ID"));
        assertEquals("R1001", prefs().getStrPreference("CONTENT_ID"));
        // E-mail sign-in stores SESSION_RELAVENT_TO_ME as true, whereas the scanned login stores
        // false.
        assertTrue(prefs().getBooleanPreference("SESSION_RELAVENT_TO_ME"));
        assertEquals("#0A3D62", prefs().getStrPreference("PRIMARY_COLOR"));
        assertEquals("#F39C12", prefs().getStrPreference("HIGHLIGHT_COLOUR"));
        assertTrue(prefs().getBooleanPreference("LEADERBOARD_SCORE"));
        assertEquals(3, prefs().getIntegerPreference("NOTIFICATION_COUNT"));
        assertEquals("2019-03-01 09:00:00", prefs().getStrPreference("Menu_Last_Updated_Time"));

        settle();
        assertEquals("R1001", room(db -> db.getLoginDao().getLogInResponse().getRegNo()));
        assertFalse(room(db -> db.getAgendaDao().getAgendaResponse().getData()).isEmpty());
        assertEquals("Home", room(db -> db.getMenuDao().getMenu().getData().get(0).getMenuName()));
        assertEquals("Maria", room(db -> db.getProfileDao().getProfileResponse().getOutput().get(0).getFirstName()));
        assertEquals("yes", room(db -> db.getBookmarkSessionDao().getBookmarkByTypeId("103").getRegistered()));
        // A release build (not debuggable) writes none of its calls' data to the log.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("maria.jensen@example.com")));
    }

    @Test
    public void signInErrorsKeepTheForm() {
        setOnline(true);
        // An address without a domain is rejected at once, before any server answer, as the lack
        // of a wait shows.
        SignInActivity invalid = submitEmail("maria.jensen");
        assertEquals(invalid.getString(R.string.invalid_email_address), dialogText(R.id.alertTitle));
        assertEquals(invalid.getString(R.string.enter_valid_email_to_login), dialogText(android.R.id.message));

        setOnline(false);
        // Offline, a valid address is refused with a toast.
        SignInActivity offline = submitEmail("maria.jensen@example.com");
        assertEquals(offline.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());

        setOnline(true);
        SignInActivity unknown = submitEmail("nobody@example.com");
        // The failure message contains the entered address, so waiting for it shows that the
        // server's refusal has arrived.
        waitFor("the failure dialog", () -> dialogText(android.R.id.message).contains("nobody@example.com"));
        assertEquals(unknown.getString(R.string.login_failed), dialogText(R.id.alertTitle));
        assertEquals("The e-mail address nobody@example.com is not registered for the event.", dialogText(android.R.id.message));
        assertFalse(prefs().getBooleanPreference("is_login"));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void aFailedCallInTheSignInChainDismissesTheDialogAndTellsTheUser() throws Exception {
        setOnline(true);
        SignInActivity noSettings = submitUntilAnswered("maria.jensen@example.com");
        // Event 9 is served only after the login has answered, so the settings for event 8 are not
        // found.
        serveEvent(9); // event 8's settings are unknown from now on
        waitFor("the failure dialog", () -> !loading(noSettings));
        // The missing settings end in the login-failed dialog.
        assertEquals(noSettings.getString(R.string.login_failed), dialogText(R.id.alertTitle));

        SignInActivity cutOff = submitUntilAnswered("maria.jensen@example.com");
        // The login's answer is already queued, so only the calls after it reach the stopped
        // server.
        server.stop(); // after the login's answer
        waitFor("the agenda's failure", () -> !loading(cutOff));
        assertEquals(cutOff.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        // The content id saved by the login survives the agenda failure.
        assertEquals("R1001", prefs().getStrPreference("CONTENT_ID"));

        // The server is still stopped, so this time the login call itself fails.
        SignInActivity refused = submitEmail("maria.jensen@example.com");
        waitFor("the login's failure", () -> !loading(refused));
        // Two toasts in this test: the agenda failure and the failed login; the earlier failure
        // was a dialog, not a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(prefs().getBooleanPreference("is_login"));
        assertNull(shadowOf(refused).getNextStartedActivity());
    }
}
