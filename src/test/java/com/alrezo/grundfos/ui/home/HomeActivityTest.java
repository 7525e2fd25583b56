/*
 * Robolectric tests that start HomeActivity against the shared test server and preferences, then
 * check its startup sync, offline card tagging, session card pager, recreation, pull-to-refresh
 * and update prompt. Each test signs in first, and most then reach a ready screen through
 * openHome. The helpers read private state by reflection: the activity's card list and the swipe
 * layout's refresh listener. They also turn the pager to a position to get that card's view. Tests
 * read state that earlier steps left in the server fake and in prefs(), such as registered
 * devices, SERVER_TIME and notification flags.
 */
package com.alrezo.grundfos.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.agenda.AgendaFragment;
import com.alrezo.grundfos.ui.home.session.SessionFragment;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

public class HomeActivityTest extends AppTest {

    /**
     * setup() runs the activity through its start-up lifecycle. The wait then holds until the
     * content area is a HomeFragment and the pager has at least one child page, so card assertions
     * never run against an empty pager.
     */
    private static HomeActivity openHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("home cards", () -> homeFragment(home) != null && home.<ViewPager>findViewById(R.id.viewPager).getChildCount() > 0);
        return home;
    }

    /**
     * Returns null instead of failing when another fragment fills the content area, so it can sit
     * inside waitFor conditions before Home appears.
     */
    private static HomeFragment homeFragment(HomeActivity home) {
        return content(home) instanceof HomeFragment ? (HomeFragment) content(home) : null;
    }

    /**
     * getDeclaredField looks only at the given class and not its superclasses, so callers pass the
     * class that declares the field. A missing field or a refused access becomes an AssertionError
     * that keeps the cause. The cast is unchecked, so a wrong T fails later at the caller with a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, Object owner, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Hands back the activity's own list object, which lets the refresh test tell a rebuilt list
     * from an untouched one by reference with assertSame and !=.
     */
    private static List<HomeModel> cards(HomeActivity home) {
        return field(HomeActivity.class, home, "homeModelList");
    }

    /**
     * Linear scan by session id that gives -1 when no card matches; the tests use -1 to prove a
     * session was filtered out of the cards.
     */
    private static int indexOf(List<HomeModel> cards, int sessionId) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getSessionDetail().getSessionId() == sessionId) return i;
        }
        return -1;
    }

    /**
     * Smooth scrolling is off so the page change needs no animation; the cast means every page the
     * adapter produces must be a SessionFragment.
     */
    private static View card(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        waitFor("card " + position, () -> true); // runs the page change
        return ((SessionFragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** What the swipe layout does when the user pulls it down. */
    private static void pull(SwipeRefreshLayout swipe) {
        // Setting refreshing first makes isRefreshing true, so a later wait for it to turn false
        // proves the activity stopped the spinner. setRefreshing does not call the listener, so
        // the listener is read from the private mListener field and called directly.
        swipe.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = field(SwipeRefreshLayout.class, swipe, "mListener");
        listener.onRefresh();
    }

    @Test
    public void startUpSyncsServerAndRoomIntoHome() {
        setOnline(true);
        signIn("maria.jensen@example.com");
        HomeActivity home = openHome();
        // first visit: push opt-in dialog; OK registers the device
        Dialog optIn = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.push_notification_title), ((TextView) optIn.findViewById(R.id.tvTitle)).getText().toString());
        optIn.findViewById(R.id.btnOk).performClick();
        waitFor("device registered", () -> prefs().getBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN"));
        // The first registered device must carry the signed-in user's registration number.
        assertTrue(server.devices().get(0).toString().contains("R1001"));
        // capacity call stored the server time; profile, menu and count observers filled the panel
        assertFalse(prefs().getStrPreference("SERVER_TIME").isEmpty());
        waitFor("menu and profile", () -> home.<RecyclerView>findViewById(R.id.recyclerView).getAdapter() != null
                && "Maria Jensen".equals(home.<TextView>findViewById(R.id.tvName).getText().toString()));
        // Twelve rows matches the twelve menu entries the server offers for this event.
        assertEquals(12, home.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.badgeView).getVisibility());
        assertEquals(3, prefs().getIntegerPreference("NOTIFICATION_COUNT"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivLeaderboard).getVisibility());
        // home_api fills the notification and opinion panels
        waitFor("home panels", () -> home.findViewById(R.id.llBottomLayout).getVisibility() == View.VISIBLE);
        assertEquals("Welcome keynote at 09:00", text(home, R.id.txtNotificationMessage));
        assertEquals("Your biggest market", text(home, R.id.txtOpinionName));
        // relevant to me: the speaker-only session 107 is dropped for a delegate, open ones stay
        assertEquals(-1, indexOf(cards(home), 107));
        assertNotEquals(-1, indexOf(cards(home), 108));
        // bottom navigation tints: highlight when checked, bottomUnselected otherwise
        ColorStateList tints = home.<BottomNavigationView>findViewById(R.id.bottomNavigationView).getItemIconTintList();
        assertEquals(Color.parseColor("#F39C12"), tints.getColorForState(new int[]{android.R.attr.state_checked}, 0));
        assertEquals(ContextCompat.getColor(home, R.color.bottomUnselected), tints.getColorForState(new int[0], 0));
        // a later visit does not ask again
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void offlineStartTagsCardsFromRoomAtTheStoredServerTime() {
        setOnline(true);
        signIn("maria.jensen@example.com");
        setOnline(false);
        // as the capacity sync stores it: the server clock reads 11:40 today
        DateUtils.storeServerDiff(prefs(), LocalDate.now() + " 11:40:00");
        HomeActivity home = openHome();
        ViewPager pager = home.findViewById(R.id.viewPager);
        List<HomeModel> cards = cards(home);
        HomeModel current = cards.get(pager.getCurrentItem());
        // 103 runs 11:00-12:00, 104 starts 12:15: 24-hour times
        assertEquals(103, (int) current.getSessionDetail().getSessionId());
        assertEquals("NOW", current.getSessionDetail().getTimeIndicator());
        assertFalse(current.getSessionDetail().isSessionExpired());
        assertEquals("UP NEXT", cards.get(indexOf(cards, 104)).getSessionDetail().getTimeIndicator());
        assertTrue(cards.get(indexOf(cards, 102)).getSessionDetail().isSessionExpired());
        // offline: no web page, badge and menu from Room
        assertEquals(View.GONE, home.findViewById(R.id.homeWebView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.noInternetView).getVisibility());
        waitFor("menu from Room", () -> home.<RecyclerView>findViewById(R.id.recyclerView).getAdapter() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.badgeView).getVisibility());
    }

    @Test
    public void sessionCardsShowTheAgendaAndATapOpensTheDetail() {
        setOnline(true);
        signIn("maria.jensen@example.com");
        HomeActivity home = openHome();
        List<HomeModel> cards = cards(home);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(cards.size(), pager.getAdapter().getCount());
        int position = pager.getCurrentItem();
        HomeModel current = cards.get(position);
        // the pager starts at the first card that is not over yet
        assertNotEquals("EARLIER", current.getSessionDetail().getTimeIndicator());
        // Every card before the start position must be over, so the start is the first non-EARLIER
        // card and not just any one.
        for (int i = 0; i < position; i++) assertEquals("EARLIER", cards.get(i).getSessionDetail().getTimeIndicator());
        View card = card(pager, position);
        assertEquals(current.getSessionDetail().getSessionName(), ((TextView) card.findViewById(R.id.txtSessionName)).getText().toString());
        // The time line is the indicator and the time joined by one space.
        assertEquals(current.getSessionDetail().getTimeIndicator() + " " + current.getSessionDetail().getTime(),
                ((TextView) card.findViewById(R.id.txtTime)).getText().toString());
        assertEquals(current.getSessionDetail().getRoomDetails().get(0).getRoomName(), ((TextView) card.findViewById(R.id.txtRoomName)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.rlBookmark).getVisibility());
        assertEquals(DateUtils.getDateLabelForAgenda(current.getDate()), home.<TextView>findViewById(R.id.txtDate).getText().toString());
        assertEquals(DateUtils.getDayLabelForAgenda(current.getDate()), home.<TextView>findViewById(R.id.txtDay).getText().toString());
        WebView page = home.findViewById(R.id.homeWebView);
        // The home web view loads the home API page that ends with the user's registration number.
        assertEquals("https://portal.example/index.php/api_home/home/R1001", shadowOf(page).getLastLoadedUrl());
        // tapping the grouped card 105 opens its detail with the group's current choice
        int grouped = indexOf(cards, 105);
        card(pager, grouped).findViewById(R.id.cardView).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SessionDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        // 102 is the request code for session detail. The extras carry the model, its pager
        // position and the group's current bookmark choice.
        assertEquals(102, started.requestCode);
        assertEquals(105, (int) ((HomeModel) started.intent.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId());
        assertEquals(grouped, started.intent.getIntExtra("POSITION", -1));
        assertNotNull(started.intent.getSerializableExtra("GROUP_BOOKMARK_MODEL"));
    }

    @Test
    public void aCardOfTheRecreatedHomeOpensItsDetail() {
        setOnline(true);
        signIn("maria.jensen@example.com");
        // The controller is kept so the same instance can save its state and be torn down in
        // order.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor("home cards", () -> homeFragment(controller.get()) != null && homeFragment(controller.get()).getView() != null);
        // as on rotation: the saved state restores the cards before the agenda rebuilds the home screen
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        // The recreated activity gets the saved bundle in create, restoreInstanceState and
        // postCreate, in the order the system uses on rotation.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create(state).start().restoreInstanceState(state).postCreate(state).resume().get();
        // The first child fragment of the restored home fragment is taken as a SessionFragment
        // card; the click must still reach a model with session detail.
        SessionFragment card = (SessionFragment) homeFragment(home).getChildFragmentManager().getFragments().get(0);
        card.getView().findViewById(R.id.cardView).performClick();
        Intent detail = shadowOf(home).getNextStartedActivityForResult().intent;
        assertNotNull(((HomeModel) detail.getSerializableExtra("HOME_MODEL")).getSessionDetail());
    }

    @Test
    public void pullToRefreshRebuildsOnlineAndOnlyStopsTheSpinnerOffline() throws Exception {
        setOnline(true);
        signIn("maria.jensen@example.com");
        HomeActivity home = openHome();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefresh);
        List<HomeModel> before = cards(home);
        setOnline(false);
        pull(swipe);
        waitFor("spinner stopped", () -> !swipe.isRefreshing());
        // Offline, the pull only stops the spinner; the same list object proves nothing was
        // rebuilt.
        assertSame(before, cards(home));
        // online: a bookmark made elsewhere shows after the refetch, and the spinner stops with the rebuild
        setOnline(true);
        // Bookmarks session 202 through the API with a synchronous Retrofit call, so the change is
        // on the server before the pull.
        assertTrue(home.getApiInterface().updateBookmark("R1001", "session", "202").execute().isSuccessful());
        pull(swipe);
        // A new list reference together with 202 now bookmarked shows that the refetch ran and
        // replaced the cards.
        waitFor("home rebuilt", () -> !swipe.isRefreshing() && cards(home) != before
                && cards(home).get(indexOf(cards(home), 202)).getSessionDetail().getBookMarked());
        // the same on the agenda tab
        home.findViewById(R.id.agenda).performClick();
        waitFor("agenda tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.contentView) instanceof AgendaFragment);
        // Looked up again after the tab switch, so the swipe layout is the agenda's and not
        // Home's.
        SwipeRefreshLayout agendaSwipe = home.findViewById(R.id.swipeRefresh);
        pull(agendaSwipe);
        waitFor("agenda rebuilt", () -> !agendaSwipe.isRefreshing());
    }

    @Test
    public void newerAppVersionPromptsAndOpensTheStore() {
        setOnline(true);
        signIn("maria.jensen@example.com");
        // Publishes app version 8 on the server so the start-up check finds a newer release.
        server.releaseAppVersion(8);
        HomeActivity later = openHome();
        waitFor("update prompt", () -> homeFragment(later).getChildFragmentManager().findFragmentByTag("Home") != null);
        // The prompt is a DialogFragment added to the home fragment's child manager under the tag
        // "Home".
        Dialog prompt = ((DialogFragment) homeFragment(later).getChildFragmentManager().findFragmentByTag("Home")).getDialog();
        assertEquals(later.getString(R.string.new_updates_message), ((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString());
        prompt.findViewById(R.id.btnOk).performClick();
        Intent store = shadowOf(later).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // OK opens the store page for this app's own package through a market: view intent.
        assertEquals("market://details?id=" + later.getPackageName(), store.getDataString());
    }
}
