/*
 * Robolectric tests of the session detail screen: each test launches it with a cached session
 * model in the intent, clicks its views and checks the outcome through Robolectric shadows. One
 * test checks the shown fields, the speaker row's start-for-result and the result set by the close
 * button. One checks that the bookmark refusal dialog keeps its texts after the screen is
 * recreated. One checks that a resource row opens a web page when signed in and the sign-in screen
 * otherwise. The open helper waits until the session name is filled, so later assertions do not
 * run before the screen is bound.
 */
package com.alrezo.grundfos.ui.home.session.card_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class SessionDetailActivityTest extends AppTest {

    private static SessionDetailActivity open(HomeModel homeModel) {
        // The extra keys must match, character for character, the keys the activity looks up,
        // including the spelling AGENDA_DATE_POSITON; both positions are 0, the first entry.
        Intent intent = new Intent(context(), SessionDetailActivity.class).putExtra("HOME_MODEL", homeModel)
                .putExtra("POSITION", 0).putExtra("AGENDA_DATE_POSITON", 0);
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist once get() returns.
        SessionDetailActivity activity = Robolectric.buildActivity(SessionDetailActivity.class, intent).setup().get();
        // Waiting for a non-empty session name keeps the assertions below from reading views that
        // are not yet bound.
        waitFor("the session's views", () -> text(activity, R.id.txtSessionName).length() > 0);
        return activity;
    }

    @Test
    public void sessionDetailsShowTheSessionOpenItsSpeakerAndReturnOnClose() {
        signIn("maria.jensen@example.com");
        SessionDetailActivity activity = open(cachedSession(101));
        assertEquals("Welcome keynote", text(activity, R.id.txtSessionName));
        assertEquals("Main Hall", text(activity, R.id.txtRoomName));
        assertEquals("General", text(activity, R.id.txtTagName));
        // The expected date is built from today in the pattern "d MMMM", so on 5 March it reads "5
        // March / 09:00 - 10:00"; the cached session has to be dated on the day the test runs, and
        // the month name follows the default locale.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM")) + " / 09:00 - 10:00", text(activity, R.id.txtDate));
        assertEquals("Opening of the Partner Summit: where we are and where we go.", text(activity, R.id.expandTextView).trim());
        // A short description needs no expander, and the check accepts View more being either
        // invisible or gone.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.btnViewMore).getVisibility());
        ViewGroup opinions = activity.findViewById(R.id.llOpinionLayout);
        assertEquals(1, opinions.getChildCount());
        assertEquals("Rate the keynote", text(opinions.getChildAt(0), R.id.txtName));
        // Session 101 has no resource label; session 103 in the last test is the one with a
        // resource row.
        assertEquals(View.GONE, activity.findViewById(R.id.txtResourceLabel).getVisibility());

        RecyclerView speakers = activity.findViewById(R.id.rvSpeaker);
        // The RecyclerView adds its rows on a later layout pass, so the test waits for exactly one
        // child before clicking it.
        waitFor("the speaker row", () -> speakers.getChildCount() == 1);
        speakers.getChildAt(0).performClick();
        // The speaker screen is started for a result, so it is read from the for-result queue,
        // which also carries request code 103.
        ShadowActivity.IntentForResult speaker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SpeakerDetailsActivity.class.getName(), speaker.intent.getComponent().getClassName());
        assertEquals(103, speaker.requestCode);
        // The extra must be a Serializable SpeakerDetail, or the cast throws.
        assertEquals("55", ((SpeakerDetail) speaker.intent.getSerializableExtra("SPEAKER_DETAILS")).getSpeakerId());

        // The close text sits inside closeLayout, so it is looked up through that container.
        activity.findViewById(R.id.closeLayout).findViewById(R.id.txtClose).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Nothing was bookmarked on this screen, so the result intent carries no
        // DETAIL_BOOKMARK_SELECTION extra.
        assertFalse(shadowOf(activity).getResultIntent().hasExtra("DETAIL_BOOKMARK_SELECTION"));
    }

    @Test
    public void refusalDialogKeepsItsTextsWhenTheScreenIsRecreated() {
        signIn("maria.jensen@example.com");
        HomeModel keynote = cachedSession(101);
        // The session is marked as bookmarked before launch, and the bookmark click then leads to
        // the refusal dialog checked below.
        keynote.getSessionDetail().setBookMarked(true);
        // Unlike open, this intent carries only the model, and the controller is kept so that the
        // screen can be recreated later.
        ActivityController<SessionDetailActivity> screen = Robolectric.buildActivity(SessionDetailActivity.class,
                new Intent(context(), SessionDetailActivity.class).putExtra("HOME_MODEL", keynote)).setup();
        screen.get().findViewById(R.id.rlBookmark).performClick();
        // recreate() destroys the activity and builds a new one from its saved state, so the
        // dialog found next belongs to the new activity.
        screen.recreate();
        // The dialog is found by its fragment tag BookMark on the recreated activity, so its texts
        // must be restored with the fragment.
        View dialog = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("BookMark")).getDialog().getWindow().getDecorView();
        assertEquals(context().getString(R.string.error), text(dialog, R.id.tvTitle));
        assertEquals(context().getString(R.string.alertCompulsory), text(dialog, R.id.tvMessage));
        assertEquals(context().getString(R.string.close), text(dialog, R.id.btnOk));
    }

    @Test
    public void resourceRowOpensItsPageWhenLoggedInElseTheLogin() throws Exception {
        // Event 12 is served here, and the resource address checked below is built on the server's
        // base URL.
        serveEvent(12);
        signIn("maria.jensen@example.com");
        SessionDetailActivity activity = open(cachedSession(103));
        ViewGroup resources = activity.findViewById(R.id.llResourceLayout);
        assertEquals("Roundtable slides", text(resources.getChildAt(0), R.id.txtName));
        resources.getChildAt(0).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicURLActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is URL-encoded, so it is decoded and then compared with the base URL
        // followed by the file path.
        assertEquals(server.baseUrl() + "/web/client/event_2019/files/roundtable.pdf", URLDecoder.decode(page.getStringExtra("url"), "UTF-8"));
        assertEquals("Roundtable slides", URLDecoder.decode(page.getStringExtra("title"), "UTF-8"));
        // Opening the resource page also finishes the detail screen.
        assertTrue(activity.isFinishing());

        // With is_login cleared, the same click takes the login branch.
        prefs().setBooleanPreference("is_login", false);
        activity = open(cachedSession(103));
        ((ViewGroup) activity.findViewById(R.id.llResourceLayout)).getChildAt(0).performClick();
        assertEquals(context().getString(R.string.you_need_to_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
