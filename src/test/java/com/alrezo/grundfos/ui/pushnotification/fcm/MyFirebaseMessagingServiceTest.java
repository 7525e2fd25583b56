/*
 * Robolectric tests of the push messaging service: each test builds the service, calls one of its
 * callbacks directly and reads the result from preferences or from the shadow notification
 * manager. A new token is expected under DEVICE_ID. A message is expected to post exactly one
 * notification with id 100. Without a link, its content intent opens Home on a cleared task; with
 * a link, it opens the deep-link handler with that link as its data.
 */
package com.alrezo.grundfos.ui.pushnotification.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alrezo.grundfos.AppTest;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.widgets.DeepLinkingCommonClass;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push token and a push message delivered to the app's messaging service. */
public class MyFirebaseMessagingServiceTest extends AppTest {

    @Test
    public void newTokenIsStoredAsTheDeviceId() {
        // create() runs the service's onCreate before the token callback is called.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-42");
        assertEquals("token-42", prefs().getStrPreference("DEVICE_ID"));
    }

    @Test
    public void messageWithoutLinkPostsANotificationOpeningHome() {
        // The message carries both a notification payload and a data title and message, and the
        // assertions show that the notification payload's title and body are the ones used.
        deliver(new RemoteMessage.Builder("sender").addData("title", "Data title").addData("message", "Data text")
                .setNotification("Keynote moved", "Now in Room A").build());
        Notification notification = notification();
        assertEquals("Keynote moved", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Now in Room A", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must equal exactly these two, so any extra flag on the intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void messageWithLinkOpensTheDeepLinkHandler() {
        // This message has no notification payload, so the title and text come from the data map,
        // and the link key picks the deep-link target.
        deliver(new RemoteMessage.Builder("sender").addData("title", "Polls open").addData("message", "Vote now")
                .addData("link", "hpetss2019://8/S/Opinion").build());
        Notification notification = notification();
        assertEquals("Polls open", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Vote now", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DeepLinkingCommonClass.class.getName(), intent.getComponent().getClassName());
        // The link is passed as the intent's data Uri, not as an extra.
        assertEquals(Uri.parse("hpetss2019://8/S/Opinion"), intent.getData());
    }

    private static void deliver(RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must have been posted, so each test relies on starting with an
        // empty notification manager.
        assertEquals(1, shadowOf(manager).size());
        // The notification is looked up under id 100; if it was posted under any other id, this
        // lookup finds nothing and the assertions fail.
        return shadowOf(manager).getNotification(100);
    }
}
