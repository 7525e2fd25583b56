// Stand-in for Baidu push (not served here; the app never starts it): no-op calls.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void setDefaultNotificationBuilder(Context context, BasicPushNotificationBuilder builder) {
    }
}
