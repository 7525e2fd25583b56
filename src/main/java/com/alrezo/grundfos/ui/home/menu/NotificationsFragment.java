/*
 * Lists notification entries from the home data by handing the binding's recycler view and
 * empty-text view to the inherited showHomeDetails, with "no notifications" as the empty message.
 * It overrides getRow to turn one home entry into five display strings: icon, type, message,
 * description and a formatted time.
 */
package com.alrezo.grundfos.ui.home.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityNotificationsBinding;
import com.alrezo.grundfos.ui.home.HomeResponse;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.TextUtils;

/**
 * The attendee's notifications: the notification details of the home_api entries.
 */
public class NotificationsFragment extends HomeDetailFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        ActivityNotificationsBinding notificationsBinding = DataBindingUtil.inflate(inflater, R.layout.activity_notifications, container, false);
        showHomeDetails(notificationsBinding.recyclerView, notificationsBinding.txtEmpty, R.string.no_notifications_str);
        return notificationsBinding.getRoot();
    }

    @Override
    String[] getRow(HomeResponse.Output output) {
        HomeResponse.NotificationDetails details = output.getNotificationDetails();
        // An entry that carries no notification details yields null instead of a row.
        if (details == null) {
            return null;
        }
        // The time reads like the home screen's, e.g. 2019-03-05 and 10:30 give "05/03/2019 @ 10:30".
        String time = TextUtils.isNullOrEmpty(details.getNotificationDate()) ? details.getNotificationTime()
                : DateUtils.convertDateString(details.getNotificationDate(), "yyyy-MM-dd", "dd/MM/yyyy") + " @ " + details.getNotificationTime();
        // Slot order is icon, type, message, description, time, the same layout the opinion screen
        // fills with its own fields.
        return new String[]{details.getNotificationIcon(), details.getType(), details.getNotificationMessage(), details.getNotificationDescription(), time};
    }
}
