/*
 * Robolectric tests that open the deep-link handler with a link Uri as its intent data, then check
 * which screen it starts and with which extras. As the cases show, the path segment after the
 * event id picks the target: S names a home screen, X carries an encoded web address followed by a
 * title, E a session id and A a speaker id. A signed-out user is sent to the sign-in screen with a
 * toast. Each follow call builds a new handler and waits for it to finish before reading the
 * intent it started.
 */
package com.alrezo.grundfos.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.signIn.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A link from a push notification or the web, handed on by DeepLinkingCommonClass. */
public class DeepLinkingCommonClassTest extends AppTest {

    @Test
    public void linksOpenHomeScreensPagesSessionsAndSpeakers() throws Exception {
        // Before sign-in, even a home-screen link leads to the sign-in screen.
        Intent signedOut = follow("hpetss2019://8/S/Agenda");
        assertEquals(SignInActivity.class.getName(), signedOut.getComponent().getClassName());
        assertEquals(context().getString(R.string.you_need_to_login_first), ShadowToast.getTextOfLatestToast());

        signIn("maria.jensen@example.com");
        Intent agenda = follow("hpetss2019://8/S/Agenda");
        assertEquals(HomeActivity.class.getName(), agenda.getComponent().getClassName());
        // Agenda maps to home index 2 in HOME_DEEP_LINK; -1 is only the default returned when the
        // extra is missing.
        assertEquals(2, agenda.getIntExtra("HOME_DEEP_LINK", -1));

        Intent leaderboard = follow("hpetss2019://8/S/Leaderboard");
        // Leaderboard is not chosen by an index but by the NOTIFICATION flag and the SCREEN_NAME
        // extra.
        assertTrue(leaderboard.getBooleanExtra("NOTIFICATION", false));
        assertEquals("Leaderboard", leaderboard.getStringExtra("SCREEN_NAME"));

        String page = server.baseUrl() + "/web/client/event_2019/index.php/api_home/page/venue";
        // The page address is URL-encoded so that its slashes do not split the link's path, and
        // the title follows as the last segment.
        Intent web = follow("hpetss2019://8/X/" + java.net.URLEncoder.encode(page, "UTF-8") + "/Venue");
        assertEquals(DynamicURLActivity.class.getName(), web.getComponent().getClassName());
        // The value is decoded before the comparison, so the check holds whether the handler
        // passes the address encoded or plain.
        assertEquals(page, java.net.URLDecoder.decode(web.getStringExtra("url"), "UTF-8"));
        assertEquals("Venue", web.getStringExtra("title"));

        Intent session = follow("hpetss2019://8/E/103");
        assertEquals(SessionDetailActivity.class.getName(), session.getComponent().getClassName());
        // The handler resolves id 103 into a full HomeModel rather than passing on the bare id.
        assertEquals(103, ((HomeModel) session.getSerializableExtra("HOME_MODEL")).getSessionDetail().getSessionId().intValue());

        Intent speaker = follow("hpetss2019://8/A/57");
        assertEquals(SpeakerDetailsActivity.class.getName(), speaker.getComponent().getClassName());
        // Speaker id 57 is resolved into its SpeakerDetail record, which is checked by its name.
        assertEquals("Lena Fischer", ((SpeakerDetail) speaker.getSerializableExtra("SPEAKER_DETAILS")).getSpeakerName());
    }

    /** Opens the handler with the link as data, as the notification's intent does, and returns what it started. */
    private static Intent follow(String link) {
        Activity activity = Robolectric.buildActivity(DeepLinkingCommonClass.class,
                new Intent(context(), DeepLinkingCommonClass.class).setData(Uri.parse(link))).setup().get();
        // The handler finishes only after it has handed off the link, so once isFinishing is true
        // the started intent can be read.
        waitFor("the hand-off", activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

}
