/*
 * Callbacks from the settings row: turning notifications on or off with the switch view, and a
 * changed relevant-session filter.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.widget.TextView;

import com.alrezo.grundfos.ui.pushnotification.DeviceParams;

public interface ProfileListener {
    void onNotificationClick(DeviceParams deviceParams,TextView switchNotification);
    void offNotificationClick(TextView switchNotification);
    void onShowSessionRelaventToMe(boolean isShowRelaventSession);
}
