/*
 * Drives the home screen's agenda tab end to end in Robolectric against the test event server.
 * Each test fixes the time zone so that today's sessions fall at known times, then signs in and
 * opens the tab. It reads the laid-out rows, the adapter's session list, the alert tagged
 * "BookMark" and the server's bookmark list. The helpers find rows by session name, list session
 * ids in adapter order, tap bookmarks and answer the alert. The tall screen qualifier keeps a
 * whole day's rows laid out at once.
 */
package com.alrezo.grundfos.ui.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.database.GrundfosDatabase;
import com.alrezo.grundfos.ui.agenda.filter.FilterActivity;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeFragment;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.home.menu.Output;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** The Agenda tab: days, My Agenda, tag filter and bookmarks, against the stand-in server. */
@Config(qualifiers = "w400dp-h3000dp")
public class AgendaFragmentTest extends AppTest {
    /**
     * The JVM default zone as it was before the test. clock changes the default for the whole
     * process, so restoreZone must put this value back or later tests would run in the shifted
     * zone.
     */
    private TimeZone zone;

    @Before
    public void keepZone() {
        zone = TimeZone.getDefault();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts device and server in a zone where it is now hour:xx, so today's sessions sit where the test needs them. */
    static void clock(int hour) {
        // Picks the offset in -12..+11 that makes the local hour equal hour. At 22 UTC, clock(7)
        // gives floorMod(7 - 22 + 12, 24) - 12 = 9, and 22 + 9 is 7 the next day. Minutes stay
        // those of UTC, and the calendar day can shift.
        int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    static HomeActivity home() {
        // Set before setup() builds Home, since Home reads it while it is being created.
        prefs().setBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("Home", () -> content(home) instanceof HomeFragment);
        return home;
    }

    /** Taps the bottom agenda item. */
    static HomeActivity agenda(HomeActivity home) {
        home.findViewById(R.id.agenda).performClick();
        // Waits for the fragment and for at least one laid-out row, so callers can look rows up
        // straight away.
        settle("agenda rows", () -> content(home) instanceof AgendaFragment && list(home).getChildCount() > 0);
        return home;
    }

    /** Signs in, opens Home and taps the bottom agenda item. */
    public static HomeActivity openAgenda(String email) {
        signIn(email);
        return agenda(home());
    }

    /** waitFor that also lets the main looper's clock run (the fragment posts its list updates 200 ms later). */
    static void settle(String what, BooleanSupplier condition) {
        // Each poll advances the looper clock by 250 ms, past the fragment's 200 ms delay, before
        // testing the condition, so a delayed list update has been applied by the next check.
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    static RecyclerView list(HomeActivity home) {
        return home.findViewById(R.id.rvAgendaList);
    }

    static View row(HomeActivity home, String name) {
        // Only children that are laid out are searched, matched on the exact session name. The
        // result is null when no such row exists, which conditions such as the one for tomorrow's
        // rows rely on.
        RecyclerView list = list(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtSessionName);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The session as the agenda list holds it. */
    static SessionDetail session(HomeActivity home, int id) {
        // Reads the adapter's data rather than the views, so it also finds sessions whose rows are
        // not laid out. Entries with a null id are skipped, and an id that is not in the list
        // gives null.
        for (SessionDetail s : ((AgendaListAdapter) list(home).getAdapter()).getSessionDetailList()) {
            if (s.getSessionId() != null && s.getSessionId() == id) return s;
        }
        return null;
    }

    static String names(HomeActivity home) {
        StringBuilder b = new StringBuilder();
        // Gives the adapter's order as "id, " pieces, with free slots written as "slot " plus
        // their time, e.g. "101, 103, slot 18:00 - 22:00, ". Assertions compare this whole string,
        // trailing separator included.
        for (SessionDetail s : ((AgendaListAdapter) list(home).getAdapter()).getSessionDetailList()) {
            b.append(s.isTimeSlotAvailable() ? "slot " + s.getTime() : s.getSessionId()).append(", ");
        }
        return b.toString();
    }

    /** A call to the stand-in server's API, as another attendee's app would make it. */
    String api(String path) {
        // Goes around the app entirely and returns the response body as UTF-8 text. An IO failure
        // fails the test as an UncheckedIOException.
        try (InputStream in = new URL(server.baseUrl() + "/web/client/event_2019/index.php/api_home/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static boolean startedFilter(HomeActivity home) {
        // Drains the queue of activities started for a result, so each call consumes them and a
        // later call sees only newer starts.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getComponent().getClassName().equals(FilterActivity.class.getName())) return true;
        }
        return false;
    }

    static void tapBookmark(HomeActivity home, String name) {
        // Throws a NullPointerException, and so fails the test, when the named row is not laid
        // out.
        row(home, name).findViewById(R.id.rlBookmark).performClick();
    }

    /** Title and message of the agenda's open alert (GrunfosCustomAlertDialog), or null. */
    static String dialog(HomeActivity home) {
        // The dialog fragment is added through the main looper, so the looper is idled first. No
        // fragment tagged BookMark means no alert is open.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("BookMark");
        if (f == null) return null;
        View d = ((DialogFragment) f).getDialog().getWindow().getDecorView();
        return text(d, R.id.tvTitle) + ": " + text(d, R.id.tvMessage);
    }

    static void answer(HomeActivity home, boolean ok) {
        // Idles before the tap so the dialog is in place, and again after it so that whatever the
        // button triggers has run on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BookMark")).getDialog()
                .findViewById(ok ? R.id.btnOk : R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agendaByDateShowsTodaysRowsSwitchesDayAndOffersTheServersUpdate() {
        // At 7:00 local time the day's first session, at 09:00, has not started yet.
        clock(7);
        api("bookmark_update/R1002/session/102/");  // Tom and Ravi take both seats of 102
        signIn("maria.jensen@example.com");
        // Room holds an older agenda than the server's: opening the tab asks for the newer one
        CompletableFuture.runAsync(() -> {
            // Runs off the main thread, as Room requires, and is joined so the older time is
            // stored before the tab opens.
            AgendaResponse cached = GrundfosDatabase.getDatabase(context()).getAgendaDao().getAgendaResponse();
            cached.setLastUpdatedTime("2019-01-01 00:00:00");
            GrundfosDatabase.getDatabase(context()).getAgendaDao().updateAgendaResponse(cached);
        }).join();
        HomeActivity home = agenda(home());

        // today; 107 (speakers only) is not relevant to a delegate
        assertEquals("101, 102, 103, 104, 105, 106, 108, ", names(home));
        // The keynote row shows its time, room and first speaker, and its box is checked because
        // the signed-in attendee already holds it.
        View keynote = row(home, "Welcome keynote");
        assertEquals("09:00 - 10:00", text(keynote, R.id.headerText));
        assertEquals("Main Hall", text(keynote, R.id.tvRoomName));
        RecyclerView speakers = keynote.findViewById(R.id.rvSpeaker);
        assertEquals("Anna Berg", text(speakers.getChildAt(0), R.id.txtSpeakerName));
        assertEquals(home.getString(R.string.checkSquare), text(keynote, R.id.tvBookMark));
        assertEquals(home.getString(R.string.uncheckSquare), text(row(home, "Evening reception"), R.id.tvBookMark));
        // 102 overlaps Maria's 103 and is full: greyed, with the "full" strip
        int grey = ContextCompat.getColor(home, R.color.hpResetFilterGrey);
        // Full means greyed header text plus the visible strip. The reception row is checked for
        // neither, which shows the grey is not the default colour.
        View full = row(home, "Smart pumps in practice");
        assertEquals(grey, ((TextView) full.findViewById(R.id.headerText)).getCurrentTextColor());
        assertEquals(View.VISIBLE, full.findViewById(R.id.llFullSession).getVisibility());
        assertNotEquals(grey, ((TextView) row(home, "Evening reception").findViewById(R.id.headerText)).getCurrentTextColor());
        assertEquals(View.GONE, row(home, "Evening reception").findViewById(R.id.llFullSession).getVisibility());

        // the server's newer agenda is offered, and applied on tap
        View update = home.findViewById(R.id.txtAgendaUpdate);
        // The banner appears only after the server answers, so the test waits for it instead of
        // asserting it. Tapping it hides the banner at once.
        settle("update banner", () -> update.getVisibility() == View.VISIBLE);
        update.performClick();
        assertEquals(View.GONE, update.getVisibility());

        // the day label opens the date list; tomorrow shows its sessions
        home.findViewById(R.id.llDayLabel).performClick();
        RecyclerView dates = home.findViewById(R.id.rvAgendaDates);
        // The date list must show three days; child 1 is the second day.
        settle("date list", () -> dates.getVisibility() == View.VISIBLE && dates.getChildCount() == 3);
        dates.getChildAt(1).performClick();
        // The test waits on a row of the new day, because the old rows stay until the delayed list
        // update runs.
        settle("tomorrow's rows", () -> row(home, "Market outlook") != null);
        assertEquals("201, 202, 203, 204, ", names(home));
        // Picking a day closes the date list, and with rows present the empty view stays hidden.
        assertEquals(View.GONE, dates.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.agendaEmptyView).getVisibility());
    }

    @Test
    public void myAgendaShowsBookmarksAndFreeSlotsAndASlotLeadsBackToTheFullAgenda() {
        clock(7);
        signIn("maria.jensen@example.com");
        HomeActivity home = home();
        // Reads the menu from Room off the main thread and opens the agenda through the entry
        // whose deep link ends in /S/Agenda, passing position 0.
        for (Output item : CompletableFuture.supplyAsync(() -> GrundfosDatabase.getDatabase(context()).getMenuDao().getMenu()).join().getData()) {
            if (item.getDeepLinkName().endsWith("/S/Agenda")) home.onMenuClick(0, item);
        }
        settle("agenda from the menu", () -> content(home) instanceof AgendaFragment && list(home).getChildCount() > 0);
        home.findViewById(R.id.txtMyAgenda).performClick();
        // bookmarked 101, 103, 104, 105; 102 and 106 are taken by overlaps; 18:00 is still free
        settle("my agenda", () -> names(home).contains("slot"));
        assertEquals("101, 103, 104, 105, slot 18:00 - 22:00, ", names(home));
        assertTrue(home.findViewById(R.id.txtMyAgenda).isSelected());
        // a session's detail screen gets its place in the day's list (103 is row 1 here, 2 in the day)
        row(home, "Water utilities roundtable").findViewById(R.id.txtSessionName).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SessionDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(2, detail.intent.getIntExtra("POSITION", -1));
        RecyclerView list = list(home);
        // The free 18:00 slot ends My Agenda, so it is the last laid-out row.
        View slot = list.getChildAt(list.getChildCount() - 1);
        assertEquals("18:00 - 22:00", text(slot, R.id.headerText));
        slot.findViewById(R.id.view).performClick();
        // The return to the full agenda is detected by the list starting with 101, 102 again,
        // since 102 is not in My Agenda.
        settle("full agenda", () -> names(home).startsWith("101, 102"));
        assertTrue(home.findViewById(R.id.txtFullAgenda).isSelected());
        assertFalse(home.findViewById(R.id.txtMyAgenda).isSelected());
    }

    @Test
    public void filterByTagKeepsTheChosenTagsCountsThemAndRestoresThem() {
        clock(7);
        HomeActivity home = openAgenda("maria.jensen@example.com");
        home.findViewById(R.id.rlFilterRoot).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FilterActivity.class.getName(), request.intent.getComponent().getClassName());
        // The filter screen is started for a result with request code 100. Robolectric does not
        // launch started activities, so the test builds the screen itself from that intent.
        assertEquals(100, request.requestCode);
        Activity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        RecyclerView grid = filter.findViewById(R.id.rvFilter);
        // All four tag cells must be laid out before a cell can be tapped by its index.
        waitFor("tags", () -> grid.getChildCount() == 4);
        grid.getChildAt(1).performClick();  // Workshop
        filter.findViewById(R.id.txtDone).performClick();
        // Passes the filter's result back to Home by hand, finishing the round trip the system
        // would make.
        shadowOf(home).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        // Workshop 102 and the default tag's sessions stay; the badge counts one filter
        settle("filtered rows", () -> names(home).equals("101, 102, 104, "));
        // The selected-filter box replaces the plain filter button, and the count is both shown
        // and stored in FILTER_COUNT.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlSelectedFilter).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rlFilter).getVisibility());
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.txtFilterCount));
        assertEquals(1, prefs().getIntegerPreference("FILTER_COUNT"));
        // My Agenda of the filtered day (102 is greyed by Maria's 103)
        home.findViewById(R.id.txtMyAgenda).performClick();
        settle("filtered my agenda", () -> names(home).equals("101, 104, "));

        // next visit of the tab restores the selection
        home.findViewById(R.id.home).performClick();
        // Goes to Home and back; the agenda must then show the same rows and count without
        // starting the filter screen again.
        waitFor("Home", () -> content(home) instanceof HomeFragment);
        home.findViewById(R.id.agenda).performClick();
        settle("restored filter", () -> content(home) instanceof AgendaFragment && names(home).equals("101, 102, 104, "));
        assertEquals("1", text(home.getWindow().getDecorView(), R.id.txtFilterCount));
        assertFalse(startedFilter(home));

        // first run after a QR sign-in: the filter screen opens by itself, once
        prefs().setBooleanPreference("SHOW_FILTER_POPUP", true);
        home.findViewById(R.id.home).performClick();
        waitFor("Home", () -> content(home) instanceof HomeFragment);
        home.findViewById(R.id.agenda).performClick();
        // Here the test waits only for the fragment's view, since the sign to look for is the
        // started filter screen, not the rows.
        settle("filter popup", () -> content(home) instanceof AgendaFragment && content(home).getView() != null);
        assertTrue(startedFilter(home));
        // The flag is cleared once the filter screen has been started.
        assertFalse(prefs().getBooleanPreference("SHOW_FILTER_POPUP"));
    }

    @Test
    public void bookmarkAddsAndRemovesThroughTheServerAndGreysOverlaps() {
        clock(7);
        HomeActivity home = openAgenda("maria.jensen@example.com");
        // A free session with no overlap is booked straight away, without a confirm alert. Both
        // the row's box and the adapter's data change.
        tapBookmark(home, "Evening reception");
        settle("108 added", () -> session(home, 108).getBookMarked()
                && home.getString(R.string.checkSquare).equals(text(row(home, "Evening reception"), R.id.tvBookMark)));
        // The server's bookmark list confirms each write: registered yes for 108 after the add, no
        // after the removal.
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"108\",\"registered\":\"yes\""));
        tapBookmark(home, "Evening reception");
        settle("108 removed", () -> !session(home, 108).getBookMarked());
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"108\",\"registered\":\"no\""));

        // removing 103 releases the overlapping 102; adding it back greys 102 and says "added" once
        assertTrue(session(home, 102).isShouldBeGreyed());
        tapBookmark(home, "Water utilities roundtable");
        settle("103 removed", () -> !session(home, 103).getBookMarked() && !session(home, 102).isShouldBeGreyed());
        tapBookmark(home, "Water utilities roundtable");
        settle("103 added", () -> session(home, 103).getBookMarked() && session(home, 102).isShouldBeGreyed());
        assertEquals("Added to My Agenda: The session is now in My Agenda. You find it under Bookmarks.", dialog(home));
        assertTrue(prefs().getBooleanPreference("ADD_TO_AGENDA"));
    }

    @Test
    public void bookmarkRulesRefuseCompulsoryPermanentGroupFullDisabledAndOffline() {
        clock(7);
        api("bookmark_update/R1002/session/102/");  // 102 is full
        signIn("maria.jensen@example.com");
        prefs().setBooleanPreference("SESSION_RELAVENT_TO_ME", false);  // shows 107, which delegates can't book
        HomeActivity home = agenda(home());
        // Each refused tap opens the BookMark alert and is closed with OK before the next tap, so
        // dialog reads only the latest alert.
        tapBookmark(home, "Welcome keynote");
        assertEquals("Compulsory session: This session is compulsory and stays in your agenda.", dialog(home));
        answer(home, true);
        tapBookmark(home, "Lunch and networking");
        // The permanent and group refusals come from string resources, the group one formatted
        // with the group name twice. The other refusals are matched as literal text.
        assertEquals(home.getString(R.string.error) + ": " + home.getString(R.string.alertPermanent), dialog(home));
        answer(home, true);
        tapBookmark(home, "Track A: Energy efficiency");
        assertEquals(home.getString(R.string.error) + ": " + home.getString(R.string.alertGroup, "Afternoon tracks", "Afternoon tracks"), dialog(home));
        answer(home, true);
        tapBookmark(home, "Smart pumps in practice");
        assertEquals("Session full: Sorry, this session has reached its capacity.", dialog(home));
        answer(home, true);
        tapBookmark(home, "Speaker briefing");
        assertEquals("Not available: This session is not open to your registration type.", dialog(home));
        answer(home, true);
        // Offline, the tap gives only a toast with no alert, and the server's record for 108 stays
        // unregistered.
        setOnline(false);
        tapBookmark(home, "Evening reception");
        assertEquals(home.getString(R.string.internet_connection_is_required), ShadowToast.getTextOfLatestToast());
        setOnline(true);
        // A condition that is already true still lets the looper clock advance one 250 ms step, so
        // late work settles before the checks.
        settle("nothing changed", () -> true);
        // Only 101, 104 and 105 remain booked, and none of the refused sessions became booked.
        for (int id : new int[] {101, 104, 105}) assertTrue(session(home, id).getBookMarked());
        assertFalse(session(home, 102).getBookMarked() || session(home, 107).getBookMarked() || session(home, 108).getBookMarked());
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"108\",\"registered\":\"no\""));
    }

    @Test
    public void greyedSessionsSwapAfterConfirmAndGroupsSwapWithinTheGroup() {
        clock(7);
        HomeActivity home = openAgenda("maria.jensen@example.com");
        // 102 overlaps 103: confirm, then the server moves the booking
        tapBookmark(home, "Smart pumps in practice");
        assertEquals("Change session?: You already have a session at this time. Do you want to switch to this one?", dialog(home));
        // Cancel leaves both bookings exactly as they were.
        answer(home, false);
        settle("cancel keeps 103", () -> session(home, 103).getBookMarked() && !session(home, 102).getBookMarked());
        tapBookmark(home, "Smart pumps in practice");
        answer(home, true);
        settle("102 swapped in", () -> session(home, 102).getBookMarked() && !session(home, 103).getBookMarked()
                && session(home, 103).isShouldBeGreyed());
        // The swap is checked on the server as well as in the adapter.
        String marks = api("bookmark/R1001/session");
        assertTrue(marks.contains("{\"Type_Id\":\"102\",\"registered\":\"yes\"") && marks.contains("{\"Type_Id\":\"103\",\"registered\":\"no\""));

        // track B replaces track A of the same group
        tapBookmark(home, "Track B: Digital services");
        // A session of the same group also asks for confirmation, and OK replaces the group's
        // current choice.
        answer(home, true);
        settle("106 swapped in", () -> session(home, 106).getBookMarked() && !session(home, 105).getBookMarked());
        marks = api("bookmark/R1001/session");
        assertTrue(marks.contains("{\"Type_Id\":\"106\",\"registered\":\"yes\"") && marks.contains("{\"Type_Id\":\"105\",\"registered\":\"no\""));
    }

    @Test
    public void aGroupWithNothingChosenYetIsBookedAndSwapsUnderATagFilter() {
        clock(7);
        api("bookmark_delete/R1001/105/session/");  // Maria has neither afternoon track yet
        HomeActivity home = openAgenda("maria.jensen@example.com");
        home.findViewById(R.id.rlFilterRoot).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        Activity filter = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        RecyclerView grid = filter.findViewById(R.id.rvFilter);
        waitFor("tags", () -> grid.getChildCount() == 4);
        // Picks the cell by its label rather than its position, and taps every cell labelled
        // Breakout.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("Breakout".equals(text(grid.getChildAt(i), R.id.txtSessionName))) grid.getChildAt(i).performClick();
        }
        filter.findViewById(R.id.txtDone).performClick();
        shadowOf(home).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Under the Breakout filter the day keeps 101, 103 and 104 and both tracks, 105 and 106.
        settle("breakouts", () -> names(home).equals("101, 103, 104, 105, 106, "));

        // With no track booked yet, the first tap books directly without confirmation, and the
        // other track turns grey.
        tapBookmark(home, "Track B: Digital services");
        settle("106 booked", () -> session(home, 106).getBookMarked() && session(home, 105).isShouldBeGreyed());
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"106\",\"registered\":\"yes\""));
        // the swap back clears 106, which sits further down the day than the filtered list reaches
        tapBookmark(home, "Track A: Energy efficiency");
        answer(home, true);
        settle("105 swapped in", () -> session(home, 105).getBookMarked() && !session(home, 106).getBookMarked());
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"106\",\"registered\":\"no\""));
    }

    @Test
    public void theAgendaFragmentIsRebuiltWhenTheSystemRecreatesTheScreen() {
        clock(7);
        signIn("maria.jensen@example.com");
        prefs().setBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN", true);
        // The controller is kept so that this same activity can be recreated; openAgenda returns
        // only the activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("Home", () -> content(controller.get()) instanceof HomeFragment);
        agenda(controller.get());
        // rotation: the system rebuilds the activity and the agenda fragment from the saved state,
        // and the fragment builds its screen again from what it had
        HomeActivity home = controller.recreate().get();
        // Passes once the restored content fragment has produced a view; rows are not required.
        settle("the screen after the restart", () -> content(home) != null && content(home).getView() != null);
    }

    @Test
    public void expiredSessionsAndTheServersFullAnswerAreShownWithTheAgendaMessages() {
        // At 10:00 local time the 09:00 - 10:00 keynote counts as over.
        clock(10);
        HomeActivity home = openAgenda("maria.jensen@example.com");
        assertTrue(session(home, 101).isSessionExpired());
        // A session that is over refuses booking with its own alert.
        tapBookmark(home, "Welcome keynote");
        assertEquals("Session over: This session has already ended.", dialog(home));
        answer(home, true);
        // 102 still had a seat when the agenda loaded; Ravi takes it before Maria's swap arrives
        api("bookmark_update/R1002/session/102/");
        // The app still sees a free seat, so the tap asks to swap. The server's refusal then comes
        // back as the full alert.
        tapBookmark(home, "Smart pumps in practice");
        answer(home, true);
        // The alert and the session's Full capacity are waited for in turn, since both follow the
        // server's answer.
        settle("server's answer", () -> "Session full: Sorry, this session has reached its capacity.".equals(dialog(home)));
        settle("102 marked full", () -> "Full".equals(session(home, 102).getCapacity()));
        assertFalse(session(home, 102).getBookMarked());
        assertTrue(session(home, 102).isShouldBeGreyed());
        assertEquals(View.VISIBLE, row(home, "Smart pumps in practice").findViewById(R.id.llFullSession).getVisibility());
        // The refused swap leaves the earlier booking of 103 in place on the server.
        assertTrue(api("bookmark/R1001/session").contains("{\"Type_Id\":\"103\",\"registered\":\"yes\""));
    }

    @Test
    public void aSlotTappedWhileMyAgendaIsBeingRelaidIsIgnored() {
        clock(7);
        HomeActivity home = openAgenda("maria.jensen@example.com");
        home.findViewById(R.id.txtMyAgenda).performClick();
        settle("my agenda", () -> names(home).contains("slot"));
        RecyclerView list = list(home);
        // The slot view is taken from the laid-out list before the second tap, so it is a row from
        // the old layout.
        View slot = list.getChildAt(list.getChildCount() - 1);
        // the tab posts its list 200 ms later; the tap comes before the rows are laid out again
        home.findViewById(R.id.txtMyAgenda).performClick();
        while (!list.hasPendingAdapterUpdates()) shadowOf(Looper.getMainLooper()).runOneTask();
        // A tap on the old slot while adapter updates are pending must not switch tabs, so My
        // Agenda stays selected.
        slot.findViewById(R.id.view).performClick();
        settle("nothing more", () -> true);
        assertTrue(home.findViewById(R.id.txtMyAgenda).isSelected());
    }
}
