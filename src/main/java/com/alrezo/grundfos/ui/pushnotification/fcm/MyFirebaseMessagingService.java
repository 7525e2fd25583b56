/*
 * Receives Firebase Cloud Messaging callbacks: each new registration token is saved under
 * "DEVICE_ID", and each incoming message becomes a high-priority system notification.
 * onMessageReceived gathers title, body and link, then sendNotification builds a tap intent. That
 * intent opens the home screen, or the deep-link activity with the link as its data URI when a
 * link is present. On Android 8.0 and later the channel is registered before every post, and every
 * notification uses the same ID.
 */
package com.alrezo.grundfos.ui.pushnotification.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.DeepLinkingCommonClass;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private static String CHANNEL_ID = "mc2018_ID";
    private static String CHANNEL_NAME = "mc2018_CHANNEL_NAME";

    /**
     * Set again at the start of both callbacks; sendNotification reads it, so onMessageReceived
     * must assign it before calling there.
     */
    private GrundfosPreferences grundfosPreferences;


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.e(TAG, "onNewToken");
        grundfosPreferences = new GrundfosPreferences(getApplicationContext());
        grundfosPreferences.setStrPreference("DEVICE_ID", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        grundfosPreferences = new GrundfosPreferences(getApplicationContext());
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        String title = "";
        String body = "";
        String linkUrl = "";

        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The data keys are "title", "message" and "link"; a missing key gives null, and a
            // null or empty link later routes the tap to the home screen.
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("message");
            linkUrl = remoteMessage.getData().get("link");


        }

        // A notification block overrides the data title and body but never the link, so a message
        // carrying both keeps its data link.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        sendNotification(title, body, linkUrl);


    }

    private void sendNotification(String messageTitle, String messageBody, String linkUrl) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel(notificationManager);
        Intent intent;
        if (TextUtils.isNullOrEmpty(linkUrl)) {

            intent = new Intent(this, HomeActivity.class);
        } else {
            intent = new Intent(this, DeepLinkingCommonClass.class);
            intent.setData(Uri.parse(linkUrl));
        }

        // The target starts in a new task after any existing task is cleared, so Back does not
        // return to screens that were open before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        GrundfosLog.e("ncount-->" + grundfosPreferences.getIntegerPreference("NOTIFICATION_COUNT"));
        // With request code 0 and no flags, an existing PendingIntent for an equal intent (same
        // target and URI) is reused rather than a new one being made.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setAutoCancel(true);

        // The fixed ID 100 makes a new message replace a notification still showing rather than
        // add a second one.
        notificationManager.notify(100, notificationBuilder.build());

    }

    private void createNotificationChannel(NotificationManager notificationManager) {

        // Channels exist only from API 26; below that nothing is registered, and
        // NotificationCompat ignores the channel ID given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager.createNotificationChannel(channel);
        }
    }

}
