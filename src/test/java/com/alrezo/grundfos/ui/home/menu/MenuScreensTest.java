/*
 * Robolectric tests that sign a user in, open HomeActivity and reach the bookmark, notification,
 * opinion and speaker screens through the bottom bar, onMenuClick and deep-link intent extras.
 * signInAndOpenHome must run first, because it fills the menu LiveData that menuItem reads to find
 * an entry by the end of its deep-link name. screenOf waits until the activity's content fragment
 * has the expected type and a view. find then searches that view tree for a TextView with exactly
 * the given text. The tests assert on rows, dialogs, toasts, started intents and the e-mails
 * recorded by the fake server.
 */
package com.alrezo.grundfos.ui.home.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.arch.lifecycle.LiveData;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.agenda.AgendaListAdapter;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** The screens HomeActivity opens from its bottom bar, menu panel and deep-link extras. */
public class MenuScreensTest extends AppTest {
    /**
     * Set by signInAndOpenHome; menuItem dereferences its value, so it fails with a
     * NullPointerException if called earlier.
     */
    private LiveData<Menu> menu;

    @Test
    public void bookmarksListTheBookmarkedSessionsAndOpenOne() {
        HomeActivity home = signInAndOpenHome(new Intent());
        // The Downloads tab opens the list with the e-mail action.
        home.findViewById(R.id.bookMark).performClick();
        View screen = screenOf(home, BookmarkFragment.class);
        waitFor("bookmark rows", () -> find(screen, "Water utilities roundtable") != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtDown).getVisibility());
        List<String> names = new ArrayList<>();
        // The names are read from the adapter's session list rather than from the views, so the
        // assertion checks the adapter's order.
        for (SessionDetail session : ((AgendaListAdapter) ((RecyclerView) screen.findViewById(R.id.rvMenuList)).getAdapter()).getSessionDetailList()) {
            names.add(session.getSessionName());
        }
        // Maria's bookmark 103 and the compulsory, permanent and preselected sessions, in agenda order.
        assertEquals(List.of("Welcome keynote", "Water utilities roundtable", "Lunch and networking", "Track A: Energy efficiency"), names);

        // The menu's Bookmarks entry opens it without the e-mail action; a tap opens the session.
        home.onMenuClick(2, menuItem("/S/Bookmarks"));
        View bookmarks = screenOf(home, BookmarkFragment.class);
        waitFor("bookmark rows", () -> find(bookmarks, "Water utilities roundtable") != null);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.txtDown).getVisibility());
        find(bookmarks, "Water utilities roundtable").performClick();
        // The session screen is started for a result, so it is taken from the for-result queue;
        // its HomeModel extra carries session 103.
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SessionDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(103, ((HomeModel) started.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId().intValue());
    }

    @Test
    public void emailOfBookmarksGoesToTheServerAndOfflineShowsAToast() {
        HomeActivity home = signInAndOpenHome(new Intent());
        home.findViewById(R.id.bookMark).performClick();
        waitFor("e-mail action", () -> home.findViewById(R.id.txtDown).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txtDown).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.downloadbookmarks), ((TextView) confirm.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((TextView) confirm.findViewById(R.id.tvMessage)).getText().toString().endsWith("maria.jensen@example.com"));
        confirm.findViewById(R.id.btnOk).performClick();
        // The confirm dialog uses the custom tvTitle layout, so waiting for an appcompat
        // alertTitle tells the server's answer dialog apart from it.
        waitFor("the server's answer", () -> ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle) != null);
        assertEquals(1, server.mails().size());
        assertTrue(server.mails().get(0).toString().contains("Water utilities roundtable"));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("Your agenda has been sent to maria.jensen@example.com.", ((TextView) answer.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(home.getString(R.string.your_bookmarks_are_now_sent_to) + " maria.jensen@example.com",
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());

        setOnline(false);
        // Home and then Bookmarks are tapped again so the e-mail action is reached afresh while
        // offline.
        home.findViewById(R.id.home).performClick();
        home.findViewById(R.id.bookMark).performClick();
        waitFor("e-mail action", () -> home.findViewById(R.id.txtDown).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.txtDown).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(home.getString(R.string.internet_connection_is_required), ShadowToast.getTextOfLatestToast());
        // The mail count stays 1, so the offline attempt sent no request.
        assertEquals(1, server.mails().size());

        // a server error is told as not sent
        setOnline(true);
        // The button is clicked again on the current screen, and the fake server answers this
        // request with HTTP 500.
        server.answerError(500);
        home.findViewById(R.id.txtDown).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The wait repeats until the newest dialog has a message view holding the not-sent text,
        // because other dialogs may come first.
        waitFor("the failure", () -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null && home.getString(R.string.sorry_your_bookmarks_were_not_sent)
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    @Test
    public void notificationsListTheHomeNotifications() {
        HomeActivity home = signInAndOpenHome(new Intent());
        home.findViewById(R.id.txtNotification).performClick();
        View screen = screenOf(home, NotificationsFragment.class);
        waitFor("notification rows", () -> find(screen, "Track choice open") != null);
        assertNotNull(find(screen, "Welcome keynote at 09:00"));
        assertNotNull(find(screen, "Please be seated in the Main Hall by 08:55."));
        // The expected date is today in dd/MM/yyyy followed by " @ 08:30", so this line depends on
        // the day the test runs.
        assertNotNull(find(screen, LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " @ 08:30"));

        // Offline the screen shows the home data stored by the first visit.
        setOnline(false);
        // Switching to Opinion and back makes a new Notifications screen load while offline, which
        // must then use the stored home data.
        home.onMenuClick(6, menuItem("/S/Opinion"));
        home.onMenuClick(5, menuItem("/S/Notifications"));
        View cached = screenOf(home, NotificationsFragment.class);
        waitFor("cached rows", () -> find(cached, "Track choice open") != null);
    }

    @Test
    public void opinionsListThePollsAndSurveys() {
        // HOME_DEEP_LINK 6 with title "Polls" opens the opinion screen directly, without any
        // click.
        HomeActivity home = signInAndOpenHome(new Intent().putExtra("HOME_DEEP_LINK", 6).putExtra("title", "Polls"));
        View screen = screenOf(home, Opinion_PollsQuizzSurveysFragment.class);
        waitFor("opinion rows", () -> find(screen, "Day one feedback") != null);
        assertNotNull(find(screen, "Your biggest market"));
        assertNotNull(find(screen, "Takes 1 minute   10 points"));
    }

    @Test
    public void speakersListTheAgendaSpeakersAndOpenOne() {
        HomeActivity home = signInAndOpenHome(new Intent());
        home.onMenuClick(0, menuItem("/S/Speaker"));
        View screen = screenOf(home, SpeakersFragment.class);
        waitFor("speaker rows", () -> find(screen, "Lena Fischer") != null);
        assertNotNull(find(screen, "Anna Berg"));
        assertNotNull(find(screen, "Ravi Menon"));

        View row = find(screen, "Ravi Menon");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The speaker screen is expected under request code 103 with speaker id "56" for Ravi
        // Menon.
        assertEquals(103, started.requestCode);
        assertEquals(SpeakerDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("56", ((SpeakerDetail) started.intent.getSerializableExtra("SPEAKER_DETAILS")).getSpeakerId());
    }

    /** Signs Maria in by e-mail as the app does, then opens Home with the given extras and waits for its data. */
    private HomeActivity signInAndOpenHome(Intent extras) {
        signIn("maria.jensen@example.com");
        // The IS_NOTIFICATION_ALERT_SHOWN preference is set before the activity is built, so it is
        // already in place when Home starts.
        prefs().setBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN", true);
        // setClass keeps the caller's extras and points the intent at HomeActivity; setup() takes
        // the activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, extras.setClass(context(), HomeActivity.class)).setup().get();
        menu = home.getMenuViewModel().getMenuResponse();
        // An empty forever observer keeps the LiveData active without a lifecycle owner, so it
        // loads and holds a value for menuItem.
        menu.observeForever(m -> { });
        waitFor("the menu", () -> menu.getValue() != null);
        return home;
    }

    private Output menuItem(String screen) {
        for (Output output : menu.getValue().getData()) {
            // Returns the first entry whose deep-link name ends with the suffix; if none matches,
            // it throws an AssertionError naming the missing screen.
            if (output.getDeepLinkName().endsWith(screen)) return output;
        }
        throw new AssertionError("no menu item " + screen);
    }

    private static View screenOf(HomeActivity home, Class<? extends Fragment> type) {
        // Applies the fragment transaction committed by the click before the wait begins checking
        // the content fragment.
        home.getSupportFragmentManager().executePendingTransactions();
        waitFor(type.getSimpleName(), () -> type.isInstance(content(home)) && content(home).getView() != null);
        return content(home).getView();
    }

    private static TextView find(View root, String text) {
        // Only an exact, whole-text match counts; children are searched depth-first in order, and
        // null means no match anywhere.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
