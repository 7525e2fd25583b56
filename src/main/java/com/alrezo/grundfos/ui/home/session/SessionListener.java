/*
 * Callbacks from a session card to its host for card taps, grouped-session bookmark requests and
 * confirmed bookmark changes.
 */
package com.alrezo.grundfos.ui.home.session;

import android.view.View;

import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.home.HomeModel;

public interface SessionListener {
    void onCardClick(HomeModel homeModel, int position, View view);

    void onGroupBookMarkClick(SessionDetail sessionDetail, int position);

    void onBookMarkClick(int position, boolean isCheckBookmark);
}
