/*
 * Shows the result of a scanned QR code, taken as a serialized Data object from the launching
 * intent, and turns its two buttons into in-app navigation. onCreate binds the views, fills them
 * from Data, hides any view whose field is empty, and wires the click listeners. Each button
 * passes its link string to onTapButtonWorkHere, which matches it against the event's link
 * patterns and starts the matching screen or sends the user to login. Session and speaker links
 * are resolved against the agenda response that an observer stores as it arrives, so those lookups
 * only find something once the agenda has loaded.
 */
package com.alrezo.grundfos.ui.home.qr_code;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mikhaellopez.circularimageview.CircularImageView;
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
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;

public class QRCodeSacnResultActivity extends BaseActivity {

    /**
     * Read from the "data" extra in onCreate and dereferenced without a null check in
     * setUpDefaults, so the activity must be started with that extra.
     */
    Data data = null;
    TextView btnClose;
    TextView tvName;
    TextView tvDesignation;
    TextView tvCompany;
    TextView ivProfile;
    TextView ivTick;
    TextView tvMessage;
    TextView tvPoints;
    TextView ivLeaderboard;
    CircularImageView ivProfileWeb;
    TextView btnSecond;
    TextView btnFirst;
    /**
     * Filled at the end of onCreate, after the listeners are set; the listeners read it only when
     * a button is clicked, so it is already set by then.
     */
    String Event_Id = "";
    /**
     * Starts true; when false, every branch except agenda shows a toast, opens SignInActivity and
     * finishes this screen.
     */
    boolean isLogin = true;

    /**
     * Set only by the agenda observer and only with non-null values; until the first value
     * arrives, both lookup methods return null.
     */
    private AgendaResponse mAgendaResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_sacn_result);
        DeviceUtils.makeActivityFullScreen(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The cast throws ClassCastException if the extra holds some other Serializable type.
            data = (Data) extras.getSerializable("data");
        }
        initViews();
        setUpDefaults();
        setUpEvents();
        // Runs after setUpEvents, which is fine because the click handlers build their patterns
        // from Event_Id only when tapped.
        Event_Id = getEventId();
    }

    private void initViews() {
        btnClose = findViewById(R.id.btnClose);
        tvName = findViewById(R.id.tvName);
        tvDesignation = findViewById(R.id.tvDesignation);
        tvCompany = findViewById(R.id.tvCompany);
        ivProfile = findViewById(R.id.ivProfile);
        ivTick = findViewById(R.id.ivTick);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvPoints = (TextView) findViewById(R.id.tvPoints);
        ivLeaderboard = (TextView) findViewById(R.id.ivLeaderboard);
        btnSecond = (TextView) findViewById(R.id.btnSecond);
        btnFirst = (TextView) findViewById(R.id.btnFirst);
    }

    private void setUpDefaults() {

        // An empty field hides its view instead of showing blank text; a null getter result would
        // throw here, because equals is called on it.
        if (!data.getData1().equals("")) {
            tvName.setText("" + data.getData1());
        } else {
            tvName.setVisibility(View.GONE);
        }
        if (!data.getData2().equals("")) {
            tvDesignation.setText("" + data.getData2());
        } else {
            tvDesignation.setVisibility(View.GONE);
        }
        if (!data.getData3().equals("")) {
            tvCompany.setText("" + data.getData3());
        } else {
            tvCompany.setVisibility(View.GONE);
        }
        ivProfile.setVisibility(View.VISIBLE);
        // The icon fields hold hexadecimal code points, and each is converted to the character it
        // names; for example "41" parses to 65 and gives "A". Like icon2, an empty icon1 or tick
        // hides its view.
        if (!data.getIcon1().equals("")) {
            ivProfile.setText(new String(Character.toChars(Integer.parseInt(data.getIcon1(), 16))));
        } else {
            ivProfile.setVisibility(View.GONE);
        }
        if (!data.getTick().equals("")) {
            ivTick.setText(new String(Character.toChars(Integer.parseInt(data.getTick(), 16))));
        } else {
            ivTick.setVisibility(View.GONE);
        }
        // The message is always shown; if getData4 returns null, the string concatenation prints
        // the text "null".
        tvMessage.setText("" + data.getData4());

        if (!data.getData5().equals("")) {
            tvPoints.setText("" + data.getData5());
        } else {
            tvPoints.setVisibility(View.GONE);
        }
        if (!data.getIcon2().equals("")) {
            ivLeaderboard.setText(new String(Character.toChars(Integer.parseInt(data.getIcon2(), 16))));
        } else {
            ivLeaderboard.setVisibility(View.GONE);
        }

        if (!data.getButton1().equals("")) {
            btnFirst.setText("" + data.getButton1());
        } else {
            btnFirst.setVisibility(View.GONE);
        }
        if (!data.getButton2().equals("")) {
            btnSecond.setText("" + data.getButton2());
        } else {
            btnSecond.setVisibility(View.GONE);
        }
        // Keeps the latest agenda so that session and speaker links can be resolved; the observer
        // is tied to this activity's lifecycle and stops with it.
        getAgendaViewModel().getAgendaResponse().observe(this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable AgendaResponse agendaResponse) {
                if (agendaResponse != null) {
                    mAgendaResponse = agendaResponse;
                }
            }
        });
    }

    private void setUpEvents() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide-down transition is applied right after finish so that it animates this
                // screen's exit.
                finish();
                makeActivitySlideDown();
            }
        });
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null link into the text "null", which matches no
                // branch, so the tap does nothing.
                onTapButtonWorkHere("" + data.getButton1Link());
            }
        });
        btnSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTapButtonWorkHere("" + data.getButton2Link());
            }
        });
    }

    private void onTapButtonWorkHere(String dLink) {
        // first match dLink and then open the screen it points to
        if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/home")) {
            if (isLogin) {
                startActivity(new Intent(QRCodeSacnResultActivity.this, HomeActivity.class));
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/agenda")) {
            Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
            i.putExtra("HOME_DEEP_LINK", 2);
            startActivity(i);
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/leaderboard")) {
            if (isLogin) {
                String[] separated = dLink.split("/");
                String title = separated[separated.length - 1];
                Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
                i.putExtra("HOME_DEEP_LINK", 4);
                i.putExtra("title", "" + title);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/bookmarks")) {
            if (isLogin) {
                Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
                i.putExtra("HOME_DEEP_LINK", 3);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/notifications")) {
            if (isLogin) {
                String[] separated = dLink.split("/");
                String title = separated[separated.length - 1];
                Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
                i.putExtra("HOME_DEEP_LINK", 5);
                i.putExtra("title", "" + title);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/opinion")) {
            if (isLogin) {
                Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
                i.putExtra("HOME_DEEP_LINK", 6);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().equals("hpetss2019://" + Event_Id + "/s/qrcode")) {
            if (isLogin) {
                Intent i = new Intent(QRCodeSacnResultActivity.this, HomeActivity.class);
                i.putExtra("HOME_DEEP_LINK", 7);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.contains("hpetss2019://" + Event_Id + "/X")) {
            // the part after "/X/" is "<url>/<title>"
            String splitedUrl = "";
            splitedUrl += dLink.substring(dLink.lastIndexOf(Event_Id+ "/X/") + (Event_Id + "/X/").length());
            String url = "";
            // The last '/' separates the URL from the title; for "example.com/page/Info" the url
            // becomes "example.com/page" and the title "Info".
            int separatedIndex = splitedUrl.lastIndexOf('/');
            try {
                // When there is no '/', separatedIndex is -1, substring(0, -1) throws, the url
                // stays empty, and the whole remainder becomes the title.
                url = splitedUrl.substring(0, separatedIndex);
            } catch (Exception e) {
                // no '/' found: url stays empty
            }
            // With separatedIndex at -1 this starts at index 0, so it always returns something and
            // never throws.
            String title = splitedUrl.substring(separatedIndex + 1, splitedUrl.length());
            Log.d("ddd", "url/title: " + splitedUrl + "\nUrl: " + url + " \nTitle: " + title);
            if (isLogin) {
                Intent intent = new Intent(QRCodeSacnResultActivity.this, DynamicURLActivity.class);
                intent.putExtra("url", "" + url);
                intent.putExtra("title", "" + title);
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().contains("hpetss2019://" + Event_Id + "/e")) {
            // The id is everything after the last '/', so ".../e/123" gives "123"; a trailing
            // slash gives an empty id that matches no session.
            String sessionId = dLink.substring(dLink.lastIndexOf('/') + 1, dLink.length());
            Log.d("ddd", "dLink: " + dLink + "\n" +
                    "sessionId: " + sessionId);
            if (isLogin) {
                HomeModel homeModelForSessionDetail =getHomeModelForSessionDetail(sessionId);
                // When the session is not in the loaded agenda, or the agenda has not arrived,
                // nothing is opened, but the screen still finishes below.
                if(homeModelForSessionDetail!=null) {
                    Intent intent = new Intent(QRCodeSacnResultActivity.this, SessionDetailActivity.class);
                    intent.putExtra("HOME_MODEL", homeModelForSessionDetail);
                    startActivity(intent);
                    makeActivitySlideUp();
                }
                finish();
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        } else if (dLink.toLowerCase().contains("hpetss2019://" + Event_Id + "/a")) {
            // Like the session id, the speaker id is taken from the text after the last '/' in the
            // link.
            String speakerId = dLink.substring(dLink.lastIndexOf('/') + 1, dLink.length());
            Log.d("ddd", "dLink: " + dLink + "\n" +
                    "speakerId: " + speakerId);
            if (isLogin) {
                Intent intent = new Intent(QRCodeSacnResultActivity.this, SpeakerDetailsActivity.class);
                // When the agenda does not contain the speaker, the raw id is passed as
                // ATTENDEE_ID instead, so the detail screen always gets one of the two extras; a
                // match scans the agenda a second time to fetch the object.
                if (getSpeakerDetails(speakerId) != null) {
                    intent.putExtra("SPEAKER_DETAILS", getSpeakerDetails(speakerId));
                }else{
                    intent.putExtra("ATTENDEE_ID",speakerId);
                }
                startActivity(intent);
                makeActivitySlideUp();
                finish();
            } else {
                Toast toast = Toast.makeText(QRCodeSacnResultActivity.this, R.string.you_need_to_login_first, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                startActivity(new Intent(QRCodeSacnResultActivity.this, SignInActivity.class));
                finish();
            }
        }
    }

    /**
     * Searches every day, session and speaker of the stored agenda and returns the first speaker
     * whose id matches, or null when there is no agenda or no match.
     */
    private SpeakerDetail getSpeakerDetails(String speakerId) {
        if (mAgendaResponse != null) {
            for (int i = 0; i < mAgendaResponse.getData().size(); i++) {
                AgendaData agendaData = mAgendaResponse.getData().get(i);
                for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                    SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);
                    for (int k = 0; k < sessionDetail.getSpeakerDetails().size(); k++) {
                        SpeakerDetail speakerDetail = sessionDetail.getSpeakerDetails().get(k);
                        // The match ignores case, so "AB12" finds a speaker stored as "ab12"; a
                        // null speaker id in the data would throw here.
                        if (speakerDetail.getSpeakerId().equalsIgnoreCase(speakerId)) {
                            return speakerDetail;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches the stored agenda day by day and wraps the first session with a matching id,
     * together with that day's date, in a HomeModel for SessionDetailActivity.
     */
    private HomeModel getHomeModelForSessionDetail(String sessionId) {
        if (mAgendaResponse != null) {
            for (int i = 0; i < mAgendaResponse.getData().size(); i++) {
                AgendaData agendaData = mAgendaResponse.getData().get(i);
                for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                    SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);
                    // The session id is turned into a string and compared exactly, so "123"
                    // matches a session id of 123, but "0123" does not.
                    if (String.valueOf(sessionDetail.getSessionId()).equals(sessionId)) {
                        return new HomeModel(sessionDetail,agendaData.getDate());
                    }
                }
            }
        }
        return null;
    }
}
