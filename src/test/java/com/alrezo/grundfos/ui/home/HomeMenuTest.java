/*
 * Robolectric tests for HomeActivity's menu panel, leaderboard points, settings panel, push
 * registration switch, relevance switch, logout and deep links. signInAndOpenHome gives a ready
 * activity once the profile list, a full menu and the home fragment are present. The menu and
 * settings helpers find rows by forcing a fixed, tall layout of the whole window and walking the
 * view tree. This works because a RecyclerView or ListView only has child views for rows it has
 * laid out. Several tests build more activities in turn, and those share state through prefs() and
 * the test server, such as the stored profile, PUSH_ON and IS_NOTIFICATION_ALERT_SHOWN.
 */
package com.alrezo.grundfos.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.agenda.AgendaFragment;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.menu.BookmarkFragment;
import com.alrezo.grundfos.ui.home.menu.LeaderboardFragment;
import com.alrezo.grundfos.ui.home.menu.NotificationsFragment;
import com.alrezo.grundfos.ui.home.menu.Output;
import com.alrezo.grundfos.ui.home.menu.Opinion_PollsQuizzSurveysFragment;
import com.alrezo.grundfos.ui.home.menu.SpeakersFragment;
import com.alrezo.grundfos.ui.home.qr_code.QRCodeActivity;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Menu panel, points, profile/settings panel, push on/off, relevance switch, logout and deep links of HomeActivity. */
public class HomeMenuTest extends AppTest {
    /**
     * Expected row names in display order; menuNames must match them in order, and the list size
     * is the adapter count that signInAndOpenHome waits for.
     */
    private static final List<String> MENU = Arrays.asList("Home", "Agenda", "My bookmarks", "Downloads", "Leaderboard",
            "Notifications", "Polls and surveys", "Scan QR code", "Speakers", "Venue", "Event guide", "Welcome keynote");

    @Test
    public void menuTabOpensThePanelWithProfileAndMenuItems() {
        HomeActivity home = signInAndOpenHome();
        home.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.menuLayout).getVisibility());
        waitFor("menu rows", () -> menuNames(home).equals(MENU));
        assertEquals("Maria Jensen", text(home, R.id.tvName));
        assertEquals("Sales Engineer", text(home, R.id.tvDesignation));
        assertEquals("Aqua Partners A/S", text(home, R.id.tvCompany));
        assertEquals(View.VISIBLE, home.findViewById(R.id.badgeView).getVisibility());
        // The Notifications row shows the stored unread count of 3 in its counter, and the Home
        // row keeps its counter hidden.
        TextView count = menuRow(home, "Notifications").findViewById(R.id.txtMenuCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        assertEquals(View.GONE, menuRow(home, "Home").findViewById(R.id.txtMenuCount).getVisibility());

        // Closing the panel leaves Home as the selected tab.
        home.findViewById(R.id.btnClose).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.menuLayout).getVisibility());
        assertEquals(R.id.home, selectedTab(home));
    }

    @Test
    public void menuLinksOpenTheirScreens() throws Exception {
        serveEvent(12);
        HomeActivity home = signInAndOpenHome();
        clickMenu(home, "Agenda");
        assertTrue(content(home) instanceof AgendaFragment);
        assertEquals(R.id.agenda, selectedTab(home));
        assertEquals(View.GONE, home.findViewById(R.id.menuLayout).getVisibility());

        clickMenu(home, "Home");
        assertTrue(content(home) instanceof HomeFragment);
        assertEquals(R.id.home, selectedTab(home));

        // My bookmarks opens in the content area with its own title and is closed before
        // Downloads, which also opens a BookmarkFragment but selects the bookmark tab.
        clickMenu(home, "My bookmarks");
        assertTrue(content(home) instanceof BookmarkFragment);
        assertEquals("My bookmarks", text(home, R.id.tvTitle));
        home.findViewById(R.id.btnClose).performClick();

        clickMenu(home, "Downloads");
        assertTrue(content(home) instanceof BookmarkFragment);
        assertEquals(R.id.bookMark, selectedTab(home));

        // The two arrays are paired by index, so each name must line up with the fragment class it
        // opens; the title bar repeats the row name.
        String[] names = {"Leaderboard", "Notifications", "Polls and surveys", "Speakers"};
        Class<?>[] screens = {LeaderboardFragment.class, NotificationsFragment.class, Opinion_PollsQuizzSurveysFragment.class, SpeakersFragment.class};
        for (int i = 0; i < names.length; i++) {
            clickMenu(home, names[i]);
            assertEquals(screens[i], content(home).getClass());
            assertEquals(names[i], text(home, R.id.tvTitle));
        }

        ShadowActivity shadow = shadowOf(home);
        clickMenu(home, "Scan QR code");
        ShadowActivity.IntentForResult qr = shadow.getNextStartedActivityForResult();
        assertEquals(QRCodeActivity.class.getName(), qr.intent.getComponent().getClassName());
        // 101 is the request code used for QR scanning, here and in the deep link test.
        assertEquals(101, qr.requestCode);

        clickMenu(home, "Venue");
        Intent page = shadow.getNextStartedActivity();
        assertEquals(DynamicURLActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is URL-encoded, so it is decoded before comparing it with the server's
        // venue page path.
        assertEquals(server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/venue", URLDecoder.decode(page.getStringExtra("url"), "UTF-8"));
        assertEquals("Venue", page.getStringExtra("title"));

        // a session that is not in the agenda opens nothing and Home stays
        while (shadow.getNextStartedActivity() != null) ;
        // Session 999 is not in the agenda, so the link starts nothing and Home keeps running.
        home.onMenuClick(0, link(home, "/E/999"));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(home.isFinishing());

        clickMenu(home, "Welcome keynote");
        Intent session = shadow.getNextStartedActivity();
        assertEquals(SessionDetailActivity.class.getName(), session.getComponent().getClassName());
        assertEquals(Integer.valueOf(101), ((HomeModel) session.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId());
        // Opening a session from the menu finishes Home, in contrast to the unknown session above.
        assertTrue(home.isFinishing());

        // A link path starting with /A/ opens the speaker detail for speaker 56, taken from the
        // agenda data.
        home.onMenuClick(0, link(home, "/A/56"));
        Intent speaker = shadow.getNextStartedActivity();
        assertEquals(SpeakerDetailsActivity.class.getName(), speaker.getComponent().getClassName());
        assertEquals("Ravi Menon", ((SpeakerDetail) speaker.getSerializableExtra("SPEAKER_DETAILS")).getSpeakerName());
    }

    @Test
    public void offlineMenuComesFromStoredDataWithoutPoints() {
        signInAndOpenHome();
        setOnline(false);
        // A new activity built offline has to fill its badge and menu from what the online start
        // stored.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        waitFor("stored badge", () -> home.findViewById(R.id.badgeView).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.menu).performClick();
        waitFor("stored menu rows", () -> menuNames(home).equals(MENU));
        // Points need the network, so the points text stays empty.
        assertEquals("", text(home, R.id.tvPointsLeaderboard));
    }

    @Test
    public void openPanelShowsLeaderboardPointsWhenTheEventAllowsThem() {
        HomeActivity home = signInAndOpenHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivLeaderboard).getVisibility());
        home.findViewById(R.id.menu).performClick();
        waitFor("points", () -> text(home, R.id.tvPointsLeaderboard).equals("120 pts"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvPointsLeaderboard).getVisibility());

        home.findViewById(R.id.ivLeaderboard).performClick();
        waitFor("leaderboard", () -> content(home) instanceof LeaderboardFragment);
        assertEquals(View.GONE, home.findViewById(R.id.menuLayout).getVisibility());

        // With LEADERBOARD_SCORE off, a fresh activity hides both the leaderboard icon and the
        // points text.
        prefs().setBooleanPreference("LEADERBOARD_SCORE", false);
        HomeActivity noScore = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        assertEquals(View.GONE, noScore.findViewById(R.id.ivLeaderboard).getVisibility());
        assertEquals(View.GONE, noScore.findViewById(R.id.tvPointsLeaderboard).getVisibility());
        noScore.findViewById(R.id.menu).performClick();
        // a points call answered after the one the panel would have made
        call(api -> api.getLeaderboardCountResponse("R1001"));
        // As in the pager helper, a condition that is always true is passed only so waitFor runs
        // the pending replies before the visibility check.
        waitFor("the panel's replies", () -> true);
        assertEquals(View.GONE, noScore.findViewById(R.id.tvPointsLeaderboard).getVisibility());
    }

    @Test
    public void settingsPanelShowsProfileDetailsAndOpensLinks() throws Exception {
        HomeActivity home = signInAndOpenHome();
        home.findViewById(R.id.menu).performClick();
        home.findViewById(R.id.btnSettings).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.settingsAttendeeLayout).getVisibility());
        assertEquals("Maria Jensen", text(home, R.id.tvNameSettings));
        // Three rows after the header: Help with its Contact us line, the notification switch row,
        // and About.
        List<View> rows = settingsRows(home);
        assertEquals(3, rows.size());
        assertEquals("Help", ((TextView) rows.get(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Contact us", ((TextView) rows.get(0).findViewById(R.id.tvSecond)).getText().toString());
        assertNotNull(rows.get(1).findViewById(R.id.switchNotification));
        assertEquals("About", ((TextView) rows.get(2).findViewById(R.id.tvTitle)).getText().toString());

        // Tapping the first half of the Help row opens the FAQ page under the title "Questions and
        // answers".
        rows.get(0).findViewById(R.id.rlFirst).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(DynamicURLActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Questions and answers", page.getStringExtra("title"));
        assertEquals(server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/faq", URLDecoder.decode(page.getStringExtra("url"), "UTF-8"));

        home.findViewById(R.id.btnSettingsClose).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.settingsAttendeeLayout).getVisibility());
    }

    @Test
    public void pushOptInAndSettingsSwitchRegisterAndDeleteTheDevice() {
        HomeActivity home = signInAndOpenHome();
        Dialog optIn = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.push_notification_title), ((TextView) optIn.findViewById(R.id.tvTitle)).getText().toString());
        optIn.findViewById(R.id.btnOk).performClick();
        // The registered device records the registration number, event 8 and the Android device
        // type.
        waitFor("device registered", () -> server.devices().size() == 1 && prefs().getBooleanPreference("PUSH_ON"));
        JsonObject device = server.devices().get(0);
        assertEquals("R1001", device.get("Reg_No").getAsString());
        assertEquals(8, device.get("Event_Id").getAsInt());
        assertEquals("Android", device.get("Device_Type").getAsString());
        assertTrue(prefs().getBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN"));

        home.findViewById(R.id.menu).performClick();
        home.findViewById(R.id.btnSettings).performClick();
        assertEquals(home.getString(R.string.switch_on), switchText(home, R.id.switchNotification));
        switchView(home, R.id.switchNotification).performClick();
        // Turning the switch off deletes the device on the server and clears PUSH_ON.
        waitFor("device deleted", () -> server.devices().isEmpty() && !prefs().getBooleanPreference("PUSH_ON"));
        assertEquals(home.getString(R.string.switch_off), switchText(home, R.id.switchNotification));
        // a server error leaves push off
        server.answerError(500);
        switchView(home, R.id.switchNotification).performClick();
        // The progress dialog closing marks that the error reply was handled.
        waitFor("the error answer", () -> !home.progressDialog.isShowing());
        assertEquals(home.getString(R.string.switch_off), switchText(home, R.id.switchNotification));
        assertFalse(prefs().getBooleanPreference("PUSH_ON"));
        server.answerError(0);
        switchView(home, R.id.switchNotification).performClick();
        waitFor("device registered again", () -> server.devices().size() == 1 && prefs().getBooleanPreference("PUSH_ON"));
    }

    @Test
    public void pushOfflineShowsToastsAndDeclineTurnsPushOff() {
        signInAndOpenHome();
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup().get();
        Dialog optIn = ShadowDialog.getLatestDialog();
        optIn.findViewById(R.id.btnOk).performClick();
        // Offline, OK only shows a toast and does not record the alert as shown, so the opt-in is
        // offered again on the next start.
        assertEquals(home.getString(R.string.internet_connection_is_required), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN"));

        // The settings list is built from the stored profile; tapping settings before it exists
        // would find no switch row.
        waitFor("stored profile", () -> ((ListView) home.findViewById(R.id.listView)).getAdapter() != null);
        home.findViewById(R.id.btnSettings).performClick();
        switchView(home, R.id.switchNotification).performClick();
        assertEquals(home.getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
        // The offline switch tap shows a toast and registers nothing.
        assertTrue(server.devices().isEmpty());

        Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup();
        // Cancel records the answer and keeps push off, so the following start shows no opt-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        assertTrue(prefs().getBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN"));
        assertFalse(prefs().getBooleanPreference("PUSH_ON"));
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(HomeActivity.class, new Intent(context(), HomeActivity.class)).setup();
        assertEquals("no opt-in dialog after an answer", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void relevanceSwitchRebuildsTheAgendaByAccessType() {
        HomeActivity home = signInAndOpenHome();
        home.findViewById(R.id.agenda).performClick();
        waitFor("agenda", () -> content(home) instanceof AgendaFragment && texts(home).contains("Welcome keynote"));
        // "Speaker briefing" is a session outside the delegate's access type, so it shows only
        // while the relevance switch is off.
        assertFalse(texts(home).contains("Speaker briefing"));

        home.findViewById(R.id.menu).performClick();
        home.findViewById(R.id.btnSettings).performClick();
        assertEquals(home.getString(R.string.switch_on), switchText(home, R.id.switchOnlyShowSession));
        switchView(home, R.id.switchOnlyShowSession).performClick();
        // The preference flips at the tap, before the agenda rebuild that the wait below checks.
        assertFalse(prefs().getBooleanPreference("SESSION_RELAVENT_TO_ME"));
        assertEquals(home.getString(R.string.switch_off), switchText(home, R.id.switchOnlyShowSession));
        waitFor("all sessions", () -> texts(home).contains("Speaker briefing"));

        switchView(home, R.id.switchOnlyShowSession).performClick();
        assertTrue(prefs().getBooleanPreference("SESSION_RELAVENT_TO_ME"));
        waitFor("relevant sessions", () -> !texts(home).contains("Speaker briefing"));
    }

    @Test
    public void logoutResetsPreferencesAndReturnsToTheSignInForm() {
        HomeActivity home = signInAndOpenHome();
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notification so the test can see the logout clear it.
        manager.notify(1, new Notification.Builder(context()).setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("x").build());
        // A non-zero filter count makes the reset to 0 observable.
        prefs().setIntegerPreference("FILTER_COUNT", 2);
        home.findViewById(R.id.menu).performClick();
        home.findViewById(R.id.btnLogout).performClick();
        waitFor("sign-in screen", () -> home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs().getBooleanPreference("is_login"));
        assertFalse(prefs().getBooleanPreference("SHOW_FILTER_POPUP"));
        assertEquals("[]", prefs().getStrPreference("TAG_MODEL"));
        assertEquals(0, prefs().getIntegerPreference("FILTER_COUNT"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // The sign-in screen built from the logout intent must stay open with its form and start
        // nothing, so the session ended.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertNotNull(signIn.findViewById(R.id.etEmailId));
    }

    @Test
    public void deepLinksOpenTheirTabs() {
        signInAndOpenHome();
        // Deep link values used here: 2 opens the agenda tab, 3 bookmarks, 4 to 6 the leaderboard,
        // notifications and polls screens under the passed title, and 7 the QR scanner.
        HomeActivity agenda = deepLink(2, null);
        waitFor("agenda", () -> content(agenda) instanceof AgendaFragment);
        assertEquals(R.id.agenda, selectedTab(agenda));
        HomeActivity bookmarks = deepLink(3, null);
        assertTrue(content(bookmarks) instanceof BookmarkFragment);
        assertEquals(R.id.bookMark, selectedTab(bookmarks));

        String[] titles = {"Top scores", "News", "Polls"};
        Class<?>[] screens = {LeaderboardFragment.class, NotificationsFragment.class, Opinion_PollsQuizzSurveysFragment.class};
        for (int i = 0; i < 3; i++) {
            HomeActivity home = deepLink(4 + i, titles[i]);
            assertEquals(screens[i], content(home).getClass());
            assertEquals(titles[i], text(home, R.id.tvTitle));
            assertEquals(View.GONE, home.findViewById(R.id.menuLayout).getVisibility());
        }

        HomeActivity qr = deepLink(7, null);
        ShadowActivity.IntentForResult scan = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(QRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(101, scan.requestCode);

        // A notification intent chooses its screen by name and not by deep link number; the
        // leaderboard page loads the path for event 8 and the user's registration number.
        Intent note = new Intent(context(), HomeActivity.class).putExtra("NOTIFICATION", true).putExtra("SCREEN_NAME", "Leaderboard");
        HomeActivity fromNote = Robolectric.buildActivity(HomeActivity.class, note).setup().get();
        waitFor("leaderboard", () -> content(fromNote) instanceof LeaderboardFragment);
        assertEquals(fromNote.getString(R.string.leaderboard_str), text(fromNote, R.id.tvTitle));
        WebView page = content(fromNote).getView().findViewById(R.id.webview_dynamic_url);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/leaderboard/8/R1001"));
        // The menu tab still opens the panel on a screen reached from a notification.
        fromNote.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, fromNote.findViewById(R.id.menuLayout).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in by e-mail as the app does, then starts Home as SignInActivity does. */
    private HomeActivity signInAndOpenHome() {
        signIn("maria.jensen@example.com");
        // The profile list, a full menu adapter and the home fragment must all be ready, because
        // tests open settings, tap menu rows or switch to the agenda right away.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home's cards come with the agenda, which the agenda tab needs
        waitFor("profile, menu and agenda", () -> ((ListView) home.findViewById(R.id.listView)).getAdapter() != null
                && menuList(home).getAdapter() != null && menuList(home).getAdapter().getItemCount() == MENU.size()
                && content(home) instanceof HomeFragment);
        return home;
    }

    /** A menu entry with this event's app link ending in the given path. */
    private static Output link(HomeActivity home, String path) {
        // The link is the app's deep link prefix, then the event id, then the path. For example,
        // path "/E/999" gives prefix + event id + "/E/999" in Deep_Link_Name, which Gson maps onto
        // Output.
        return new Gson().fromJson("{\"Deep_Link_Name\": \"" + home.getString(R.string.deeplink_url) + home.getEventId() + path + "\"}", Output.class);
    }

    private static HomeActivity deepLink(int value, String title) {
        Intent intent = new Intent(context(), HomeActivity.class).putExtra("HOME_DEEP_LINK", value);
        if (title != null) intent.putExtra("title", title);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Values 7 and 2 do not wait for content: 7 starts the scanner activity, and the caller
        // waits for the agenda itself.
        waitFor("deep link screen", () -> value == 7 || value == 2 || content(home) != null);
        return home;
    }

    /** Opens the panel through the menu tab when it is closed, then taps the named row. */
    private static void clickMenu(HomeActivity home, String name) {
        // Taps the menu tab only when the panel is closed, since a panel that is already open
        // needs no second tap.
        if (home.findViewById(R.id.menuLayout).getVisibility() != View.VISIBLE) home.findViewById(R.id.menu).performClick();
        waitFor("menu row " + name, () -> menuRow(home, name) != null);
        menuRow(home, name).performClick();
        // Lets the row's action run before the caller checks the screen.
        waitFor("menu action " + name, () -> true);
    }

    private static View menuRow(HomeActivity home, String name) {
        // Lays the window out first so the list has views for its rows. The parent check keeps
        // only direct rows of the list and skips the list itself. A null result makes the wait in
        // clickMenu retry.
        layout(home);
        List<View> rows = find(menuList(home), v -> v.getParent() == menuList(home)
                && name.equals(((TextView) v.findViewById(R.id.txtMenuName)).getText().toString()));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<String> menuNames(HomeActivity home) {
        List<String> names = new ArrayList<>();
        RecyclerView list = menuList(home);
        // Gives an empty list while no adapter is set, so a comparison inside waitFor fails and
        // retries instead of throwing.
        if (list.getAdapter() == null) return names;
        layout(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtMenuName)).getText().toString());
        }
        return names;
    }

    private static RecyclerView menuList(HomeActivity home) {
        // The search is scoped to menuLayout so the id resolves to the panel's list.
        return home.findViewById(R.id.menuLayout).findViewById(R.id.recyclerView);
    }

    /** The settings list's rows after its header. */
    private static List<View> settingsRows(HomeActivity home) {
        ListView list = home.findViewById(R.id.listView);
        layout(home);
        List<View> rows = new ArrayList<>();
        // Starts at index 1 to skip the header row.
        for (int i = 1; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static View switchView(HomeActivity home, int id) {
        for (View row : settingsRows(home)) {
            // Gives the first row that holds the id and fails the test when no row holds it.
            if (row.findViewById(id) != null) return row.findViewById(id);
        }
        throw new AssertionError("no settings row");
    }

    private static String switchText(HomeActivity home, int id) {
        return ((TextView) switchView(home, id)).getText().toString();
    }

    private static int selectedTab(HomeActivity home) {
        return ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).getSelectedItemId();
    }

    /** Texts of all shown TextViews in the content area, after the agenda list's 200 ms delay and a tall layout. */
    private static List<String> texts(HomeActivity home) {
        // Idles the main looper 250 ms, past the agenda list's 200 ms delay, before collecting
        // texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        layout(home);
        List<String> out = new ArrayList<>();
        for (View v : find(home.findViewById(R.id.contentView), v -> v instanceof TextView && v.isShown())) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // A fixed 1080 by 8000 measure gives a height that lets the lists lay out rows past a
        // normal screen, so all twelve menu rows and the agenda texts have views.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 8000);
    }

    /**
     * Depth-first walk that tests the root before its children, so results follow view-tree order.
     */
    private static List<View> find(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), p));
        }
        return out;
    }
}
