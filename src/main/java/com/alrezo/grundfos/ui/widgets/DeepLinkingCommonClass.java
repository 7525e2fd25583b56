package com.alrezo.grundfos.ui.widgets;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.HomeModel;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.ui.utils.DeviceUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Opens an app link (deeplink_url + event id + "/S/<screen>", "/X/<url>/<title>", "/E/<session id>"
 * or "/A/<speaker id>", any case) given as the intent data, by a push notification or a VIEW
 * intent, and finishes. The link kinds are those the QR result buttons follow.
 */
public class DeepLinkingCommonClass extends BaseActivity {
    /**
     * Screen names after "/S/"; the index is the HOME_DEEP_LINK value HomeActivity reads, and
     * "home" (0) opens Home without one.
     */
    private static final List<String> SCREENS = Arrays.asList("home", "", "agenda", "bookmarks", "leaderboard", "notifications", "opinion", "qrcode");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String link = "" + getIntent().getDataString();
        if (!getGrundfosPreferences().getBooleanPreference("is_login")) {
            DeviceUtils.showToastMessage(this, getString(R.string.you_need_to_login_first));
            startActivity(new Intent(this, SignInActivity.class));
            finish();
            return;
        }
        // Session and speaker links are looked up in the cached agenda, so the link is followed
        // on the agenda's first emission.
        getAgendaViewModel().getAgendaResponse().observe(this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable AgendaResponse agendaResponse) {
                if (!isFinishing()) {
                    Intent intent = getLinkIntent(link, agendaResponse);
                    if (intent != null) {
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
    }

    private Intent getLinkIntent(String link, AgendaResponse agendaResponse) {
        String prefix = getString(R.string.deeplink_url) + getEventId() + "/";
        if (!link.toLowerCase().startsWith(prefix.toLowerCase()) || link.length() < prefix.length() + 2) {
            return null;
        }
        // "s/", "x/", "e/" or "a/", and what follows it.
        String kind = link.substring(prefix.length(), prefix.length() + 2).toLowerCase();
        String rest = link.substring(prefix.length() + 2);
        // The last segment is the title of a screen or page, or the session or speaker id.
        String last = link.substring(link.lastIndexOf('/') + 1);
        if (kind.equals("s/") && SCREENS.contains(rest.toLowerCase())) {
            int screen = SCREENS.indexOf(rest.toLowerCase());
            // CLEAR_TOP recreates a running Home, which reads these extras only when created.
            Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (screen == 4) {
                intent.putExtra("NOTIFICATION", true).putExtra("SCREEN_NAME", "Leaderboard");
            } else if (screen > 1) {
                intent.putExtra("HOME_DEEP_LINK", screen).putExtra("title", last);
            }
            return intent;
        } else if (kind.equals("x/")) {
            return new Intent(this, DynamicURLActivity.class).putExtra("url", rest.substring(0, Math.max(0, rest.lastIndexOf('/')))).putExtra("title", last);
        } else if (kind.equals("e/") || kind.equals("a/")) {
            Intent intent = kind.equals("a/") ? new Intent(this, SpeakerDetailsActivity.class).putExtra("ATTENDEE_ID", last) : null;
            if (agendaResponse != null) {
                for (AgendaData agendaData : agendaResponse.getData()) {
                    for (SessionDetail sessionDetail : agendaData.getSessionDetails()) {
                        if (kind.equals("e/") && String.valueOf(sessionDetail.getSessionId()).equals(last)) {
                            return new Intent(this, SessionDetailActivity.class).putExtra("HOME_MODEL", new HomeModel(sessionDetail, agendaData.getDate()));
                        }
                        for (SpeakerDetail speakerDetail : sessionDetail.getSpeakerDetails()) {
                            if (kind.equals("a/") && speakerDetail.getSpeakerId().equalsIgnoreCase(last)) {
                                return new Intent(this, SpeakerDetailsActivity.class).putExtra("SPEAKER_DETAILS", speakerDetail);
                            }
                        }
                    }
                }
            }
            return intent;
        }
        return null;
    }
}
