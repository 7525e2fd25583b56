/*
 * Runs the main signed-in event screen. A bottom navigation bar swaps fragments into one content
 * container, and a slide-up menu panel and a settings panel sit over it. Dialogs handle
 * push-notification opt-in and emailing bookmarks. Agenda, bookmark and full-session data arrive
 * through view-model observers: the raw agenda is kept in mOrginalAgendaResponse and rebuilt into
 * mAgendaResponse with bookmark, capacity, expiry and relevance state, which then feeds
 * homeModelList and the visible HomeFragment or AgendaFragment. Most network calls only write into
 * view models, so updates flow from API to view model to observer to fragment. Flags such as
 * cameFromQrCode, cameFromRefresh and bookmarkTableUpdate carry intent from a trigger to the
 * callback that handles it, and each handler resets its flag.
 */
package com.alrezo.grundfos.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityHomeBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.AgendaFragment;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkTable;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;
import com.alrezo.grundfos.ui.agenda.bookmark.SessionFullResponse;
import com.alrezo.grundfos.ui.agenda.model.AgendaData;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.agenda.model.SessionDetail;
import com.alrezo.grundfos.ui.agenda.model.SpeakerDetail;
import com.alrezo.grundfos.ui.agenda.speaker.SpeakerDetailsActivity;
import com.alrezo.grundfos.ui.home.menu.BookmarkFragment;
import com.alrezo.grundfos.ui.home.menu.LeaderboardFragment;
import com.alrezo.grundfos.ui.home.menu.Menu;
import com.alrezo.grundfos.ui.home.menu.MenuListAdapter;
import com.alrezo.grundfos.ui.home.menu.MenuListener;
import com.alrezo.grundfos.ui.home.menu.NotificationsFragment;
import com.alrezo.grundfos.ui.home.menu.Opinion_PollsQuizzSurveysFragment;
import com.alrezo.grundfos.ui.home.menu.Output;
import com.alrezo.grundfos.ui.home.menu.SpeakersFragment;
import com.alrezo.grundfos.ui.home.profile.Datum;
import com.alrezo.grundfos.ui.home.profile.Detail;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountRespo;
import com.alrezo.grundfos.ui.home.profile.ProfileListener;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.home.profile.ProfileSettingsMenuAdapter;
import com.alrezo.grundfos.ui.home.qr_code.QRCodeActivity;
import com.alrezo.grundfos.ui.home.session.card_detail.SessionDetailActivity;
import com.alrezo.grundfos.ui.signIn.SignInActivity;
import com.alrezo.grundfos.ui.login.ScanQRCodeActivity;
import com.alrezo.grundfos.ui.pushnotification.DeviceParams;
import com.alrezo.grundfos.ui.pushnotification.NotifCountResponse;
import com.alrezo.grundfos.ui.pushnotification.ResponseFromAPI;
import com.alrezo.grundfos.ui.utils.DateUtils;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.ui.widgets.DynamicURLActivity;
import com.alrezo.grundfos.ui.widgets.SampleFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements View.OnClickListener, ProfileListener, MenuListener, HomeListener  {
    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Starts as a HomeFragment that is never attached, so the home tab counts as current at
     * launch. The agenda observer checks for this type to show the first real home screen once
     * agenda data loads, and the home tab listener does not rebuild while this instance is in
     * place.
     */
    private Fragment currentFragment = new HomeFragment();
    /**
     * Main-thread handler that slideUpDown uses to delay its full-screen flag changes.
     */
    private Handler handler = new Handler();
    /**
     * Last bottom item selected other than the QR item. onActivityResult reselects it after the QR
     * screen returns OK. The menu tab also writes it.
     */
    private int previousTab = R.id.home;
    /**
     * Last content tab chosen (home, agenda or bookmark). Closing the menu panel restores the
     * bottom bar to it, unless a menu-only fragment is showing.
     */
    private int homeTabSelection = previousTab;
    /**
     * Set to "Leaderboard" by a deep link or a notification before the menu tab is selected, so
     * the tab listener shows the leaderboard instead of opening the panel. The listener clears it
     * after use.
     */
    private String menuScreenName = "";
    /**
     * True only while a tab is reselected after the QR screen. During that reselection the
     * listener moves the highlight but keeps the current fragment. It is reset at the end of every
     * listener call.
     */
    private boolean cameFromQrCode = false;
    /**
     * Session cards for the home screen. The agenda helper builds them from mAgendaResponse and
     * serverTime, and assignBookmarkValueToHome then adds bookmark and greyed state.
     */
    private List<HomeModel> homeModelList = new ArrayList<>();
    /**
     * Set when refreshAllData stores a new agenda, so the agenda observer takes its refresh branch
     * and the fragment's swipe indicator gets hidden. That branch clears it again.
     */
    private boolean cameFromRefresh = false;
    private boolean cameFromDeeplink = false;
    /**
     * Value of the HOME_DEEP_LINK launch extra, or -1 when absent. It is kept after launch so that
     * the first agenda emission can still open the agenda for value 2.
     */
    private int deepLink = -1;
    /**
     * Current time adjusted by the stored server offset. It is recomputed whenever the
     * full-session API returns a server time, and it drives session expiry and home data.
     */
    private String serverTime = "";
    private ActivityHomeBinding activityHomeBinding;
    /**
     * Agenda rebuilt from mOrginalAgendaResponse with bookmark, capacity, expiry and relevance
     * state applied. This is the copy that fragments and the deep-link lookups receive.
     */
    private AgendaResponse mAgendaResponse;
    /**
     * Latest agenda exactly as emitted by the agenda view model. Every rebuild starts from it, so
     * turning the relevance filter off brings filtered sessions back.
     */
    private AgendaResponse mOrginalAgendaResponse;
    /**
     * Set when the bookmark table changes after its first emission. It is consumed either by
     * onActivityResult for request 102, or by the bookmark observer together with
     * onActivityResultForSpeaker.
     */
    private boolean bookmarkTableUpdate = false;
    /**
     * Set when the speaker screen (request 103) returns OK. The next bookmark emission that also
     * sets bookmarkTableUpdate then refreshes the visible fragment.
     */
    private boolean onActivityResultForSpeaker = false;
    /**
     * Set by refreshBookmarkData. It makes the next bookmark emission refresh the visible fragment
     * whatever the other two flags hold.
     */
    private boolean bookmarkClickUpdate = false;
    private Menu menuResponse;
    private RecyclerView recyclerView;
    private MenuListAdapter menuListAdapter;
    /**
     * Null until the bookmark observer's first emission. getBookmarkLocalData registers its
     * observers only while this is still null.
     */
    private List<BookmarkTable> bookmarkTableList;
    /**
     * Ids of sessions reported as full. Null until the full-session observer first emits, and
     * while null no session is marked full.
     */
    private List<SessionFull> sessionFullList;
    private TextView ivProfile, tvName, tvDesignation, tvCompany;
    TextView ivLeaderboard;
    private TextView btnSettingsClose;
    TextView txtNotification;
    private View menuView;
    private View settingsAttendeeView;
    private Button btnSettings, btnLogout;
    ProfileSettingsMenuAdapter profileSettingsMenuAdapter = null;
    private RelativeLayout rlSetting,rlSettingWeb;
    private TextView tvPointsLeaderboard;
    DeviceParams deviceParams = null;
    ListView listView;
    View headerViewProfleSettings;
    LayoutInflater layoutInflater;
    TextView txtDown;
    /**
     * Shared OK/Cancel dialog for emailing bookmarks, built once in initViews.
     * cofirmationDownloadBookmarks rebinds its texts and listeners each time it opens.
     */
    Dialog dialog = null;
    private TextView ivProfileSettings;
    private CircularImageView ivProfileWeb,ivProfileWebSettings;
    private TextView tvNameSettings, tvDesignationSettings, tvCompanySettings;
    ProgressDialog progressDialog;
    View badgeView;
    /**
     * Email of the first profile entry, shown in the bookmark email dialogs. It stays empty until
     * the profile observer runs.
     */
    String email_id = "";
    /**
     * Profile detail rows for the settings list, with a settings row inserted. The notification
     * dialog's decline path reuses it to rebuild the list.
     */
    List<Detail> temp = new ArrayList<>();
    /**
     * Notification count stored by the cached-count observer and passed to the offline menu
     * adapter. It is 0 until that observer fires with a positive count.
     */
    int count = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Log.e(TAG, "onActivityResult: ");
        // Request 101 is the QR screen. On OK the previous tab is reselected with cameFromQrCode
        // set, so the navigation listener highlights it without rebuilding its fragment. The QR
        // item never writes previousTab, so it still holds the tab that was active before
        // scanning.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && previousTab != -1) {
                cameFromQrCode = true;
                setBottomNavigationSelection(previousTab);
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                // Request 102 is the session detail screen. The visible fragment is refreshed, and
                // the flag consumed, only when a bookmark change was observed while that screen
                // was open.
                if (bookmarkTableUpdate) {
                    boolean bookmark = data.getBooleanExtra("DETAIL_BOOKMARK_SELECTION", false);
                    int pos = data.getIntExtra("POSITION", -1);
                    int agendaDateSpinnerPosition = data.getIntExtra("AGENDA_DATE_POSITON", 0);
                    bookmarkTableUpdate = false;
                    updateValueBasedOnFragment();

                }
            }
        } else if (requestCode == 103) {
            // Request 103 is the speaker screen. The refresh is left to the bookmark observer,
            // which needs this flag and bookmarkTableUpdate both set.
            if (resultCode == RESULT_OK) {
                onActivityResultForSpeaker = true;
            }
        }
        // Every result is also forwarded to the current fragment, whatever the request code and
        // result.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pushes the rebuilt data into the visible fragment: HomeFragment receives homeModelList and
     * AgendaFragment receives mAgendaResponse. Any other fragment is left untouched. The swipe
     * indicator is hidden only while cameFromRefresh is set.
     */
    private void updateValueBasedOnFragment() {
        if (currentFragment instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) currentFragment;
            fragment.updateHomeModelAfterBookMark(homeModelList);
            if (cameFromRefresh) {
                fragment.hideSwipeToRefresh();
            }
        } else if (currentFragment instanceof AgendaFragment) {
            AgendaFragment fragment = (AgendaFragment) currentFragment;
            fragment.updateAgendaAfterBookMark(mAgendaResponse);
            if (cameFromRefresh) {
                fragment.hideSwipeToRefresh();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrundfosLog.e("onCreate");
        activityHomeBinding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);

        // Only logs system UI visibility changes.
        setSystemUiChangeListener();
        // Views are found before setUpDefaults, because its observers, dialogs and progress loader
        // write to these fields.
        initViews();
        setUpDefaults();
        // Listeners are attached before the deep-link and notification checks. Those checks select
        // tabs with setSelectedItemId, which runs through the navigation listener.
        setUpEvents();

        // The push opt-in dialog appears on every launch until it is answered. Decline always sets
        // IS_NOTIFICATION_ALERT_SHOWN, while OK sets it only once the device registration call
        // gets a response.
        if (!getGrundfosPreferences().getBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN")) {
            confirmNotificatinDialog(this);
        }

        checkLaunchFromDeepLink();
        checkCameFromNotification();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() keeps returning the launch intent after this, so the deep-link and
        // notification checks never read extras from the new intent.
        super.onNewIntent(intent);
        GrundfosLog.e("onNewIntent");
    }

    private void initViews() {
        menuView = findViewById(R.id.menuLayout);
        recyclerView = findViewById(R.id.recyclerView);
        btnLogout = findViewById(R.id.btnLogout);
        rlSettingWeb = findViewById(R.id.rlSettingWeb);
        ivProfileWeb = findViewById(R.id.ivProfileWeb);
        rlSetting = findViewById(R.id.rlSetting);
        ivProfile = findViewById(R.id.ivProfile);
        tvPointsLeaderboard = findViewById(R.id.tvPointsLeaderboard);
        tvName = findViewById(R.id.tvName);
        tvDesignation = findViewById(R.id.tvDesignation);
        tvCompany = findViewById(R.id.tvCompany);
        settingsAttendeeView = findViewById(R.id.settingsAttendeeLayout);
        btnSettings = findViewById(R.id.btnSettings);
        btnSettingsClose = findViewById(R.id.btnSettingsClose);
        listView = findViewById(R.id.listView);
        layoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        headerViewProfleSettings = layoutInflater.inflate(R.layout.attendee_settings_headerview, null, false);
        // The settings header is added here, before any adapter is set on the list. The adapter
        // arrives later, in the profile observer.
        listView.addHeaderView(headerViewProfleSettings);
        ivProfileSettings = headerViewProfleSettings.findViewById(R.id.ivProfileSettings);
        ivProfileWebSettings = headerViewProfleSettings.findViewById(R.id.ivProfileWebSettings);
        tvNameSettings = headerViewProfleSettings.findViewById(R.id.tvNameSettings);
        tvDesignationSettings = headerViewProfleSettings.findViewById(R.id.tvDesignationSettings);
        tvCompanySettings = headerViewProfleSettings.findViewById(R.id.tvCompanySettings);
        badgeView = findViewById(R.id.badgeView);
        ivLeaderboard = findViewById(R.id.ivLeaderboard);
        txtNotification = findViewById(R.id.txtNotification);
        txtDown = findViewById(R.id.txtDown);

        // Built once and reused each time bookmarks are offered by email. It is not cancelable, so
        // only its buttons close it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_ok_cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The leaderboard button and the points label are shown only when LEADERBOARD_SCORE is
        // set.
        ivLeaderboard.setVisibility(getGrundfosPreferences().getBooleanPreference("LEADERBOARD_SCORE") ? View.VISIBLE : View.GONE);
        tvPointsLeaderboard.setVisibility(getGrundfosPreferences().getBooleanPreference("LEADERBOARD_SCORE") ? View.VISIBLE : View.GONE);
        setNavigationColorState();
        setCustomTootbarTitle(getString(R.string.toolbar_title));

        // Color.parseColor throws IllegalArgumentException if the stored primary or highlight
        // color is not a parseable color string.
        activityHomeBinding.menuLayout.rlRootLayout.setBackgroundColor(Color.parseColor(getPrimaryColor()));
        activityHomeBinding.menuLayout.setHighlightColor(Color.parseColor(getHighlightColor()));
        setCloseBtnColor(btnSettingsClose);
        setCloseBtnColor(activityHomeBinding.menuLayout.btnClose);
    }

    private void setUpDefaults() {
        // Starts from the server offset stored on an earlier run. getFullSessionData replaces it
        // once the API returns a fresh server time.
        serverTime = DateUtils.getServerTimeFromLocal(getGrundfosPreferences());



        // Registers the local bookmark and full-session observers, and fetches full sessions when
        // online. The agenda observer is chained from the bookmark observer, so this call is what
        // eventually loads the agenda.
        getFullSessionData();


        // Each profile emission fills both the menu panel header and the settings header from the
        // first output entry, and rebuilds the settings list.
        getProfileViewModel().getProfileResponse().observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(@Nullable ProfileResponse profileResponse) {
                if (profileResponse != null) {
                    tvName.setText(profileResponse.getOutput().get(0).getFirstName() + " " +
                            profileResponse.getOutput().get(0).getLastName());
                    tvDesignation.setText("" + profileResponse.getOutput().get(0).getDesignation());
                    email_id = profileResponse.getOutput().get(0).getEmail();
                    // An empty company hides the label rather than leaving a blank line.
                    // getCompany() must not return null, because equals is called on it.
                    if (!profileResponse.getOutput().get(0).getCompany().equals("")) {
                        tvCompany.setText("" + profileResponse.getOutput().get(0).getCompany());
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }
                    tvNameSettings.setText(profileResponse.getOutput().get(0).getFirstName() + " " +
                            profileResponse.getOutput().get(0).getLastName());
                    tvDesignationSettings.setText("" + profileResponse.getOutput().get(0).getDesignation());

                    if (!profileResponse.getOutput().get(0).getCompany().equals("")) {
                        tvCompanySettings.setText("" + profileResponse.getOutput().get(0).getCompany());
                    } else {
                        tvCompanySettings.setVisibility(View.GONE);
                    }

                    // The settings row is added to temp, the list returned by getDetails(), which
                    // becomes the settings adapter's data.
                    temp = profileResponse.getOutput().get(0).getDetails();
                    // The settings entry goes before the first detail that is not shown before settings
                    boolean contains = true;
                    // Example: if the first datum of each detail has Before_Settings TRUE, TRUE,
                    // FALSE, the settings row goes to index 2, before the third detail. Only the
                    // first FALSE counts, because of the break.
                    for (int i = 0; i < profileResponse.getOutput().get(0).getDetails().size(); i++) {

                        if (profileResponse.getOutput().get(0).getDetails().get(i).getData().get(0).getBefore_Settings().equals("FALSE")) {
                            contains = false;
                            Datum model = new Datum();
                            model.setName(getResources().getString(R.string.settings_str)+"");
                            List<Datum> datumList = new ArrayList<>();
                            datumList.add(model);
                            Detail detail = new Detail();
                            detail.setData(datumList);
                            temp.add(i, detail);
                            break;
                        }
                    }
                    // No detail had FALSE, so every row belongs before settings and the row is
                    // appended last. An empty details list yields a list holding only the settings
                    // row.
                    if (contains == true) {
                        Datum model = new Datum();
                        model.setName(getResources().getString(R.string.settings_str)+"");
                        List<Datum> datumList = new ArrayList<>();
                        datumList.add(model);
                        Detail detail = new Detail();
                        detail.setData(datumList);
                        temp.add(detail);
                    }


                    // Device registration payload. It is kept in a field for the opt-in dialog and
                    // passed to the settings adapter for its notification switch.
                    deviceParams = new DeviceParams();
                    // EVENT_ID must hold a decimal integer, or Integer.parseInt throws
                    // NumberFormatException.
                    deviceParams.setEventId(Integer.parseInt(getGrundfosPreferences().getStrPreference("EVENT_ID")));
                    deviceParams.setRegNo("" + getGrundfosPreferences().getStrPreference("CONTENT_ID"));
                    deviceParams.setDeviceType("Android");
                    deviceParams.setDeviceModel("" + DeviceUtils.getDeviceName());
                    deviceParams.setDeviceId("" + getGrundfosPreferences().getStrPreference("DEVICE_ID"));
                    deviceParams.setDeviceOsVersion("" + DeviceUtils.getApiVersion());
                    // The adapter starts its switch from the stored PUSH_ON value.
                    boolean on_off = getGrundfosPreferences().getBooleanPreference("PUSH_ON");
                    profileSettingsMenuAdapter = new ProfileSettingsMenuAdapter(HomeActivity.this, on_off, temp, deviceParams, HomeActivity.this);
                    listView.setAdapter(profileSettingsMenuAdapter);

                    // On a successful load the web image and rlSettingWeb become visible and the
                    // ivProfile text placeholder and rlSetting are hidden. A load error or an
                    // empty URL gives the reverse.
                    if (!TextUtils.isNullOrEmpty(profileResponse.getOutput().get(0).getProfilePic())) {
                        Picasso.with(HomeActivity.this)
                                .load(profileResponse.getOutput().get(0).getProfilePic())
                                .into(ivProfileWeb, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ivProfileWeb.setVisibility(View.VISIBLE);
                                        rlSettingWeb.setVisibility(View.VISIBLE);
                                        ivProfile.setVisibility(View.INVISIBLE);
                                        rlSetting.setVisibility(View.INVISIBLE);

                                    }

                                    @Override
                                    public void onError() {
                                        ivProfileWeb.setVisibility(View.INVISIBLE);
                                        rlSettingWeb.setVisibility(View.INVISIBLE);
                                        ivProfile.setVisibility(View.VISIBLE);
                                        rlSetting.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        ivProfileWeb.setVisibility(View.INVISIBLE);
                        rlSettingWeb.setVisibility(View.INVISIBLE);
                        ivProfile.setVisibility(View.VISIBLE);
                        rlSetting.setVisibility(View.VISIBLE);
                    }

                    // Same swap for the settings header: the photo on success, the text
                    // placeholder on error or with no URL.
                    if (!TextUtils.isNullOrEmpty(profileResponse.getOutput().get(0).getProfilePic())) {
                        Picasso.with(HomeActivity.this)
                                .load(profileResponse.getOutput().get(0).getProfilePic())
                                .into(ivProfileWebSettings, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ivProfileWebSettings.setVisibility(View.VISIBLE);
                                        ivProfileSettings.setVisibility(View.INVISIBLE);
                                    }

                                    @Override
                                    public void onError() {
                                        ivProfileWebSettings.setVisibility(View.INVISIBLE);
                                        ivProfileSettings.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        ivProfileWebSettings.setVisibility(View.INVISIBLE);
                        ivProfileSettings.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // With no connectivity, the badge and the menu come from data the view models already
        // store. Online, performNotificationCountApi fetches the count, then binds the menu and
        // calls the menu API.
        if (!DeviceUtils.isInternetConnectivity(HomeActivity.this)) {
            getNCountViewModel().getNCountResponse().observe(this, new Observer<NotifCountResponse>() {
                @Override
                public void onChanged(@Nullable NotifCountResponse notifCountResponse) {
                    if (notifCountResponse != null) {
                        // The badge shows only for a positive count. The count is kept for the
                        // menu adapter built below.
                        if (notifCountResponse.getCount() > 0) {
                            count = notifCountResponse.getCount();
                            badgeView.setVisibility(View.VISIBLE);
                        } else {
                            count = 0;
                            badgeView.setVisibility(View.GONE);
                        }
                    }

                }
            });
            // Offline menu: only items with display status 1 are kept, sorted by order id, and
            // bound to the panel's list.
            getMenuViewModel().getMenuResponse().observe(this, new Observer<Menu>() {
                @Override
                public void onChanged(@Nullable Menu menuOutput) {
                    if (menuOutput != null) {
                        menuResponse = menuOutput;
                        List<Output> mList = new ArrayList<>();
                        for (int i = 0; i < menuResponse.getData().size(); i++) {
                            Log.d("ddd", "display_status: " + menuResponse.getData().get(i).getDisplayStatus());
                            if (menuResponse.getData().get(i).getDisplayStatus() == 1) {


                                mList.add(menuResponse.getData().get(i));

                            }
                        }
                        Collections.sort(mList, new Comparator<Output>() {
                            @Override
                            public int compare(Output o1, Output o2) {
                                return o1.getOrderId().compareTo(o2.getOrderId());
                            }
                        });
                        // count is whatever the count observer last stored, so the adapter
                        // receives 0 if that observer has not fired yet.
                        menuListAdapter = new MenuListAdapter(mList, HomeActivity.this, count);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(menuListAdapter);

                    }
                }
            });
        }else{
            performNotificationCountApi();
        }


        // Shared loader for calls started from dialogs and the settings switch. It is not
        // cancelable, and its spinner is tinted blue.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        ProgressBar myProgressBar = new ProgressBar(this);
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // progress bars that share the same drawable.
        Drawable customDrawable = myProgressBar.getIndeterminateDrawable().mutate();
        customDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(customDrawable);

        // Runs when the relevance toggle changes. It rebuilds the agenda, rebuilds home cards from
        // it, reapplies bookmark flags and pushes the result to the visible fragment. The filter
        // itself reads the SESSION_RELAVENT_TO_ME preference; the observed value only triggers the
        // rebuild.
        getHomeViewModel().getShowRelaventToMe().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isRelevant) {
                if (isRelevant != null) {
                    GrundfosLog.e("--getShowRelaventToMe");
                    assignBookmarkValueToAgenda();
                    homeModelList = getAgendaHelper().prepareHomeData(mAgendaResponse, serverTime);
                    assignBookmarkValueToHome();
                    updateValueBasedOnFragment();
                }
            }
        });
    }

    private void setUpEvents() {
        txtNotification.setOnClickListener(this);
        btnSettings.setOnClickListener(this);
        btnSettingsClose.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        ivLeaderboard.setOnClickListener(this);
        txtDown.setOnClickListener(this);

        activityHomeBinding.menuLayout.profilePP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        activityHomeBinding.bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Log.e(TAG, "onNavigationItemSelected: " + item.getItemId());

                // The download button is hidden on every tab change.
                txtDown.setVisibility(View.INVISIBLE);
                checkPreviousFragmentBookMark();
                switch (item.getItemId()) {
                    case R.id.home:
                        previousTab = item.getItemId();
                        homeTabSelection = item.getItemId();
                        setCustomTootbarTitle(getString(R.string.toolbar_title));
                        // At launch currentFragment is already a HomeFragment, so tapping home
                        // does nothing until another fragment replaces it; a reselection after QR
                        // does nothing either. In any other case, full sessions are refreshed and
                        // home is rebuilt from the current agenda.
                        if (!(currentFragment instanceof HomeFragment) && !cameFromQrCode) {
                            getFullSessionData();
                            moveToHomeScreen();
                        }
                        break;

                    case R.id.agenda:
                        previousTab = item.getItemId();
                        homeTabSelection = item.getItemId();
                        setCustomTootbarTitle(getString(R.string.agendaLabel));
                        if (!(currentFragment instanceof AgendaFragment) && !cameFromQrCode) {
                            // Without loaded agenda data, the agenda tab only changes the title
                            // and highlight. A pending deep link 2 is served by the agenda
                            // observer once data arrives.
                            if (mAgendaResponse != null) {
                                AgendaFragment fragment = AgendaFragment.newInstance(mAgendaResponse);
                                fragment.setHomeListener(HomeActivity.this);
                                currentFragment = fragment;
                                replaceFragment(R.id.contentView, currentFragment);
                            }
                        }
                        break;

                    case R.id.bookMark:
                        txtDown.setVisibility(View.INVISIBLE);
                        previousTab = item.getItemId();
                        homeTabSelection = item.getItemId();
                        setCustomTootbarTitle(getString(R.string.downloadLabel));
                        if (!(currentFragment instanceof BookmarkFragment) && !cameFromQrCode) {
                            currentFragment = new BookmarkFragment();
                            Bundle args = new Bundle();
                            // The bottom bookmark tab passes IS_BOOKMARK_SCREEN false. The menu's
                            // Bookmarks entry opens the same fragment with true.
                            args.putBoolean("IS_BOOKMARK_SCREEN", false);
                            currentFragment.setArguments(args);
                            replaceFragment(R.id.contentView, currentFragment);
                        }

                        break;

                    // The QR item leaves previousTab and homeTabSelection unchanged, so
                    // onActivityResult can restore the tab that was active before scanning.
                    case R.id.qrCode:
                        Intent intent = new Intent(HomeActivity.this, QRCodeActivity.class);
                        startActivityForResult(intent, 101);
                        makeActivitySlideUp();
                        break;
                    case R.id.menu:
                        previousTab = item.getItemId();
                        // With no pending screen name, the menu tab toggles the slide-up panel and
                        // refreshes the notification count when online. A pending "Leaderboard"
                        // instead shows that fragment directly and clears the name, so the next
                        // tap opens the panel again.
                        if (TextUtils.isNullOrEmpty(menuScreenName)) {
                            if (!cameFromQrCode) {
                                slideUpDown();
                                if (DeviceUtils.isInternetConnectivity(HomeActivity.this)) {
                                    performNotificationCountApi();
                                }

                            }
                        } else {
                            if (menuScreenName.equalsIgnoreCase("Leaderboard")) {
                                menuScreenName = "";
                                currentFragment = new LeaderboardFragment();
                                replaceFragment(R.id.contentView, currentFragment);
                            }
                        }
                        break;
                }
                // Cleared after every selection, so only the single reselection after QR skips the
                // fragment swap.
                cameFromQrCode = false;
                // Returning true keeps the tapped item shown as selected.
                return true;
            }
        });

        activityHomeBinding.menuLayout.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel moves the bottom bar back to the last content tab. This is
                // skipped while a leaderboard, notifications or polls fragment is showing, because
                // selecting a content tab would replace that fragment.
                slideUpDown();
                if (homeTabSelection != -1 && !checkMenuFragmentSelected()) {
                    setBottomNavigationSelection(homeTabSelection);
                }
            }
        });
    }

    /**
     * Checked items use the event highlight color for both text and icon tint, and unchecked items
     * use the second entry. ColorStateList matches states in order, so the checked state has to
     * stay first.
     */
    private void setNavigationColorState() {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{-android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                Color.parseColor(getHighlightColor()),
                ContextCompat.getColor(this, R.color.bottomUnselected)
        };
        ColorStateList list = new ColorStateList(states, colors);
        activityHomeBinding.bottomNavigationView.setItemTextColor(list);
        activityHomeBinding.bottomNavigationView.setItemIconTintList(list);
    }

    private void checkLaunchFromDeepLink() {
        txtDown.setVisibility(View.INVISIBLE);
        // HOME_DEEP_LINK values: 2 agenda tab, 3 bookmark tab, 4 leaderboard through the menu tab,
        // 5 notifications, 6 polls, 7 QR screen. Any other non-negative value only sets
        // cameFromDeeplink.
        deepLink = getIntent().getIntExtra("HOME_DEEP_LINK", -1);
        if (deepLink >= 0) {
            cameFromDeeplink = true;
            if (deepLink == 2) {
                // If the agenda is not loaded yet, the tab listener cannot build the fragment. The
                // agenda observer opens it later, because deepLink stays 2.
                setBottomNavigationSelection(R.id.agenda);
                getIntent().putExtra("HOME_DEEP_LINK", -1);

            } else if (deepLink == 3) {
                txtDown.setVisibility(View.INVISIBLE);
                setBottomNavigationSelection(R.id.bookMark);
                getIntent().putExtra("HOME_DEEP_LINK", -1);

            } else if (deepLink == 4) {
                // The title extra becomes the toolbar title. A missing extra shows as "null"
                // because of the string concatenation.
                setCustomTootbarTitle("" + getIntent().getStringExtra("title"));
                if (!(currentFragment instanceof LeaderboardFragment)) {
                    // The name is set before the selection, so the menu tab listener shows the
                    // leaderboard instead of opening the panel.
                    menuScreenName = "Leaderboard";
                    setBottomNavigationSelection(R.id.menu);

                }
                getIntent().putExtra("HOME_DEEP_LINK", -1);
            } else if (deepLink == 5) {
                setCustomTootbarTitle("" + getIntent().getStringExtra("title"));
                if (!(currentFragment instanceof NotificationsFragment)) {
                    // Notifications and polls are shown directly, without changing the bottom bar
                    // selection.
                    currentFragment = new NotificationsFragment();
                    replaceFragment(R.id.contentView, currentFragment);

                }

                getIntent().putExtra("HOME_DEEP_LINK", -1);
            } else if (deepLink == 6) {
                setCustomTootbarTitle("" + getIntent().getStringExtra("title"));
                if (!(currentFragment instanceof Opinion_PollsQuizzSurveysFragment)) {
                    currentFragment = new Opinion_PollsQuizzSurveysFragment();
                    replaceFragment(R.id.contentView, currentFragment);

                }

                getIntent().putExtra("HOME_DEEP_LINK", -1);

            } else if (deepLink == 7) {
                // Selecting the QR item starts the scanner with request 101, as a tap would.
                setBottomNavigationSelection(R.id.qrCode);
                getIntent().putExtra("HOME_DEEP_LINK", -1);

            }
        }
    }

    /**
     * setSelectedItemId runs the navigation listener just as if the user had tapped the item.
     */
    private void setBottomNavigationSelection(int index) {
        activityHomeBinding.bottomNavigationView.setSelectedItemId(index);
    }

    @Override
    public void onClick(View v) {
        txtDown.setVisibility(View.INVISIBLE);
        switch (v.getId()) {
            case R.id.btnLogout:
                // Logout resets session preferences on a background thread, then opens the login
                // screen.
                new LogoutAsyncTask().execute();
                break;
            case R.id.btnSettings:
                slideSettingsUpDown();
                break;
            case R.id.btnSettingsClose:
                slideSettingsUpDown();
                break;
            case R.id.ivLeaderboard:
                // slideUpDown toggles the menu panel before the leaderboard is shown. An already
                // showing leaderboard fragment is kept rather than recreated.
                slideUpDown();
                setCustomTootbarTitle(getString(R.string.leaderboard_str));
                if (!(currentFragment instanceof LeaderboardFragment)) {
                    currentFragment = new LeaderboardFragment();
                    replaceFragment(R.id.contentView, currentFragment);

                }
                break;
            case R.id.txtDown:
                // Passes the shared dialog, so it is rebound rather than rebuilt.
                cofirmationDownloadBookmarks(dialog);


                break;
            case R.id.txtNotification:
                // Notifications open here without toggling the menu panel.
                setCustomTootbarTitle(getString(R.string.notifications_string));
                if (!(currentFragment instanceof NotificationsFragment)) {
                    currentFragment = new NotificationsFragment();
                    replaceFragment(R.id.contentView, currentFragment);

                }
                break;


        }
    }

    private void cofirmationDownloadBookmarks(Dialog dialog) {
        txtDown.setVisibility(View.INVISIBLE);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        title.setText(R.string.downloadbookmarks);
        // email_id is appended so the user sees the address the bookmarks go to. It is empty until
        // the profile has loaded.
        message.setText(getString(R.string.would_you_like_to_send_all_bookmarks_to_your_registered) + " " + email_id);

        Button okBtn = (Button) dialog.findViewById(R.id.btnOk);
        okBtn.setTextColor(getResources().getColor(R.color.ok_color));
        // Listeners are replaced on each opening, so each button of the shared dialog holds
        // exactly one.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Offline, only a toast is shown. Online, the request goes out for the CONTENT_ID
                // registration; the reply's message becomes the result dialog's title, and the
                // body depends on whether success is 1.
                if (DeviceUtils.isInternetConnectivityGood(HomeActivity.this)) {
                    progressDialog.show();

                    getApiInterface().getSendEmailResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<SendEmailResponse>() {
                        @Override
                        public void onResponse(Call<SendEmailResponse> call, Response<SendEmailResponse> response) {
                            progressDialog.dismiss();
                            SendEmailResponse sendEmailResponse = response.body();
                            if (sendEmailResponse != null && sendEmailResponse.getSuccess() == 1) {
                                String msg = getString(R.string.your_bookmarks_are_now_sent_to) + " " + email_id;
                                DeviceUtils.showDialogOkWithTitleMsg(HomeActivity.this, sendEmailResponse.getMessage(), msg);
                            } else {
                                String msg = "" + getString(R.string.sorry_your_bookmarks_were_not_sent);
                                DeviceUtils.showDialogOkWithTitleMsg(HomeActivity.this, sendEmailResponse == null ? null : sendEmailResponse.getMessage(), msg);
                            }
                        }

                        @Override
                        public void onFailure(Call<SendEmailResponse> call, Throwable t) {
                            // A failed call only dismisses the loader, with no message to the
                            // user.
                            progressDialog.dismiss();
                        }
                    });

                } else {
                    DeviceUtils.showToastMessage(HomeActivity.this, getString(R.string.internet_connection_is_required));
                }


            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        cancel.setText("" + getResources().getString(R.string.cancel));
        cancel.setTextColor(getResources().getColor(R.color.ok_color));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void moveToSampleScreen(String screenName) {
        // Shows the sample fragment with the given screen name
        currentFragment = new SampleFragment();
        Bundle args = new Bundle();
        args.putString("SCREEN_NAME", screenName);
        currentFragment.setArguments(args);
        replaceFragment(R.id.contentView, currentFragment);
    }

    /**
     * Needs the rebuilt agenda: while mAgendaResponse is null nothing happens, and the agenda
     * observer calls this again on its first emission. Each call builds a new fragment with
     * freshly prepared home cards and refreshes the notification count when online.
     */
    private void moveToHomeScreen() {
        if (mAgendaResponse != null) {
            HomeFragment homeFragment = new HomeFragment();
            homeFragment.setHomeListener(this);
            GrundfosLog.e("moveToHomeScreen--ServerTime--->" + serverTime);
            homeModelList = getAgendaHelper().prepareHomeData(mAgendaResponse, serverTime);
            homeFragment.setmHomeModelList(homeModelList);
            currentFragment = homeFragment;
            replaceFragment(R.id.contentView, currentFragment);

            if (DeviceUtils.isInternetConnectivity(this)) {
                performNotificationCountApi();
            }
        }
    }

    private void setSystemUiChangeListener() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Log.e(TAG, "onSystemUiVisibilityChange: " + visibility);
            }
        });
    }

    // slide the view from below itself to the current position
    public void slideUpDown() {
        // Opening sets full screen 280 ms after the slide-up starts, through the handler, and
        // fetches leaderboard points when online. Closing clears full screen after 30 ms.
        if (!isPanelShown()) {
            // Show the panel
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_up);

            menuView.startAnimation(bottomUp);
            menuView.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }, 280);

            if (DeviceUtils.isInternetConnectivity(this) && getGrundfosPreferences().getBooleanPreference("LEADERBOARD_SCORE")) {
                performLeaderboardCountApi();
            }

        } else {
            // Hide the Panel
            Animation bottomDown = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_down);

            menuView.startAnimation(bottomDown);
            menuView.setVisibility(View.GONE);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }, 30);
        }
    }

    /**
     * The panel counts as open exactly when menuView is VISIBLE. slideUpDown picks its direction
     * from this.
     */
    private boolean isPanelShown() {
        return menuView.getVisibility() == View.VISIBLE;
    }

    // slide the view from below itself to the current position
    public void slideSettingsUpDown() {
        // Same toggle for the settings panel, without the full-screen changes or any API call.
        if (!isSettingsPanelShown()) {
            // Show the panel
            Animation bottomUp = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_up);

            settingsAttendeeView.startAnimation(bottomUp);
            settingsAttendeeView.setVisibility(View.VISIBLE);

        } else {
            // Hide the Panel
            Animation bottomDown = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_down);

            settingsAttendeeView.startAnimation(bottomDown);
            settingsAttendeeView.setVisibility(View.GONE);
        }
    }

    private boolean isSettingsPanelShown() {
        return settingsAttendeeView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onNotificationClick(DeviceParams deviceParams, TextView switchNotificationAttendee) {
        // Registers the device for push. On success 1 it sets the adapter's shared flag, stores
        // PUSH_ON true and draws the switch in the solid icon font. On another code or a failure,
        // the switch keeps its state.
        progressDialog.show();
        getApiInterface().postUserDeviceDetails(deviceParams).enqueue(new Callback<ResponseFromAPI>() {
            @Override
            public void onResponse(Call<ResponseFromAPI> call, Response<ResponseFromAPI> response) {

                progressDialog.dismiss();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    ProfileSettingsMenuAdapter.switchNotificationFlag = true;
                    getGrundfosPreferences().setBooleanPreference("PUSH_ON", true);
                    Typeface font_awesome = ResourcesCompat.getFont(HomeActivity.this, R.font.fa_solid);
                    switchNotificationAttendee.setTypeface(font_awesome);
                    switchNotificationAttendee.setText(getString(R.string.switch_on));
                }
            }

            @Override
            public void onFailure(Call<ResponseFromAPI> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void offNotificationClick(TextView switchNotificationAttendee) {

        // Prefixing with "" turns a null preference into the text "null" rather than passing null
        // to the call.
        String eventId = "" + getGrundfosPreferences().getStrPreference("EVENT_ID");
        String contentId = "" + getGrundfosPreferences().getStrPreference("CONTENT_ID");
        // Unregisters the device through the event and registration ids. On success 1 it clears
        // the shared flag, stores PUSH_ON false and draws the switch in the light font.
        getApiInterface().offNotification(eventId, contentId).enqueue(new Callback<ResponseFromAPI>() {
            @Override
            public void onResponse(Call<ResponseFromAPI> call, Response<ResponseFromAPI> response) {

                progressDialog.dismiss();
                if (response.body() != null && response.body().getSuccess() == 1) {
                    ProfileSettingsMenuAdapter.switchNotificationFlag = false;
                    getGrundfosPreferences().setBooleanPreference("PUSH_ON", false);
                    Typeface font_awesome = ResourcesCompat.getFont(HomeActivity.this, R.font.fa_light);
                    switchNotificationAttendee.setTypeface(font_awesome);
                    switchNotificationAttendee.setText(getString(R.string.switch_off));
                }
            }

            @Override
            public void onFailure(Call<ResponseFromAPI> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onShowSessionRelaventToMe(boolean isRelavent) {
        // Stores the toggle in the home view model. Its observer in setUpDefaults then rebuilds
        // the agenda and home data.
        getHomeViewModel().setShowRelaventToMe(isRelavent);
    }

    private void offNotification() {

        String eventId = "" + getGrundfosPreferences().getStrPreference("EVENT_ID");
        String contentId = "" + getGrundfosPreferences().getStrPreference("CONTENT_ID");
        // Same unregister call as offNotificationClick, but on success only PUSH_ON is updated,
        // with no loader or UI change.
        getApiInterface().offNotification(eventId, contentId).enqueue(new Callback<ResponseFromAPI>() {
            @Override
            public void onResponse(Call<ResponseFromAPI> call, Response<ResponseFromAPI> response) {

                if (response.body() != null && response.body().getSuccess() == 1) {

                    getGrundfosPreferences().setBooleanPreference("PUSH_ON", false);
                }
            }

            @Override
            public void onFailure(Call<ResponseFromAPI> call, Throwable t) {
            }
        });
    }

    public void confirmNotificatinDialog(Activity activity) {
        // Builds a new dialog on every call; it is not cancelable, so only its buttons close it.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog_ok_cancel);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        TextView message = (TextView) dialog.findViewById(R.id.tvMessage);
        title.setText("" + getResources().getString((R.string.push_notification_title)));
        message.setText("" + getResources().getString(R.string.push_notification_message));
        Button okBtn = (Button) dialog.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Offline, only a toast is shown and IS_NOTIFICATION_ALERT_SHOWN stays unset, so
                // the dialog returns on the next launch.
                if (DeviceUtils.isInternetConnectivityGood(HomeActivity.this)) {
                    progressDialog.show();

                    // Sends deviceParams as the profile observer last built it.
                    getApiInterface().postUserDeviceDetails(deviceParams).enqueue(new Callback<ResponseFromAPI>() {
                        @Override
                        public void onResponse(Call<ResponseFromAPI> call, Response<ResponseFromAPI> response) {

                            // The alert counts as answered once any response arrives, even an
                            // unsuccessful one. A network failure leaves it unset.
                            getGrundfosPreferences().setBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN", true);
                            progressDialog.dismiss();
                            if (response.body() != null && response.body().getSuccess() == 1) {
                                ScanQRCodeActivity.showNotificationPopup = false;
                                ProfileSettingsMenuAdapter.switchNotificationFlag = true;
                                getGrundfosPreferences().setBooleanPreference("PUSH_ON", true);
                            }
                        }


                        @Override
                        public void onFailure(Call<ResponseFromAPI> call, Throwable t) {
                            progressDialog.dismiss();
                        }
                    });
                } else {
                    DeviceUtils.showToastMessage(HomeActivity.this, getString(R.string.internet_connection_is_required));
                }
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        cancel.setText("" + getResources().getString(R.string.dont_allow));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline marks the alert answered, stores PUSH_ON false and rebuilds the settings
                // list so its switch shows off.
                getGrundfosPreferences().setBooleanPreference("IS_NOTIFICATION_ALERT_SHOWN", true);
                ScanQRCodeActivity.showNotificationPopup = false;
                getGrundfosPreferences().setBooleanPreference("PUSH_ON", false);
                if (temp != null) {
                    profileSettingsMenuAdapter = new ProfileSettingsMenuAdapter(HomeActivity.this, false, temp, deviceParams, HomeActivity.this);
                    listView.setAdapter(profileSettingsMenuAdapter);
                }
                dialog.cancel();

            }
        });

        dialog.show();
    }

    @Override
    public void onMenuClick(int position, Output menuOutput) {
        txtDown.setVisibility(View.INVISIBLE);
        Log.d("ddd", "menuOutput.getDeepLinkName(): \n" + menuOutput.getDeepLinkName() + "\n event_id: " + getEventId());
        // Screen entries are matched with equals against deeplink_url + event id + "/S/<screen>".
        // Static page, session card and speaker card links are matched further down with contains
        // on the "/X", "/E" and "/A" prefixes.
        if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Home")) {
            slideUpDown();
            setBottomNavigationSelection(R.id.home);
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Agenda")) {
            setBottomNavigationSelection(R.id.agenda);
            slideUpDown();
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Bookmarks")) {
            // Unlike the other entries, Bookmarks leaves the menu panel as it is and opens
            // BookmarkFragment directly.
            txtDown.setVisibility(View.INVISIBLE);
            setCustomTootbarTitle("" + menuOutput.getMenuName());
            currentFragment = new BookmarkFragment();
            Bundle args = new Bundle();
            args.putBoolean("IS_BOOKMARK_SCREEN", true);
            currentFragment.setArguments(args);
            replaceFragment(R.id.contentView, currentFragment);
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Download")) {
            // The Download entry maps to the bottom bookmark tab.
            slideUpDown();
            setBottomNavigationSelection(R.id.bookMark);
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Leaderboard")) {
            slideUpDown();
            setCustomTootbarTitle("" + menuOutput.getMenuName());
            if (!(currentFragment instanceof LeaderboardFragment)) {
                currentFragment = new LeaderboardFragment();
                replaceFragment(R.id.contentView, currentFragment);

            }
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Notifications")) {
            slideUpDown();
            setCustomTootbarTitle("" + menuOutput.getMenuName());
            if (!(currentFragment instanceof NotificationsFragment)) {
                currentFragment = new NotificationsFragment();
                replaceFragment(R.id.contentView, currentFragment);

            }
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Opinion")) {
            slideUpDown();
            setCustomTootbarTitle("" + menuOutput.getMenuName());
            if (!(currentFragment instanceof Opinion_PollsQuizzSurveysFragment)) {
                currentFragment = new Opinion_PollsQuizzSurveysFragment();
                replaceFragment(R.id.contentView, currentFragment);

            }


        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Qrcode")) {
            // Opens the scanner with request 101, the same as the bottom QR item, so the result
            // handling in onActivityResult applies.
            slideUpDown();



            Intent intent = new Intent(this, QRCodeActivity.class);
            startActivityForResult(intent, 101);
            makeActivitySlideUp();
        } else if (menuOutput.getDeepLinkName().equals(getString(R.string.deeplink_url) + getEventId() + "/S/Speaker")) {
            slideUpDown();
            setCustomTootbarTitle("" + menuOutput.getMenuName());
            if (!(currentFragment instanceof SpeakersFragment)) {
                currentFragment = new SpeakersFragment();
                replaceFragment(R.id.contentView, currentFragment);

            }

        }
        // Static Url Menus
        else if (menuOutput.getDeepLinkName().contains(getString(R.string.deeplink_url) + getEventId() + "/X")) {
            // Static page links carry a URL and a title after "/X/", which
            // callForDynamicUrlActivity splits apart.
            slideUpDown();
            callForDynamicUrlActivity("" + menuOutput.getDeepLinkName());
        }

        // Agenda Session Card
        else if (menuOutput.getDeepLinkName().contains(getString(R.string.deeplink_url) + getEventId() + "/E")) {
            // The session id is everything after the last slash; for example, a link ending in
            // "/E/45" gives "45".
            int lastSlash = menuOutput.getDeepLinkName().lastIndexOf('/');
            String sessionId = menuOutput.getDeepLinkName().substring(lastSlash + 1, menuOutput.getDeepLinkName().length());
            Log.d("ddd", "dLink: " + menuOutput.getDeepLinkName() + "\nsessionId: " + sessionId);

            HomeModel homeModel = getHomeModelForSessionDetail(sessionId);
            if (homeModel != null) {
                Intent intent = new Intent(this, SessionDetailActivity.class);
                intent.putExtra("HOME_MODEL", homeModel);
                startActivity(intent);
                makeActivitySlideUp();
                finish();
            }
        }
        // Speaker Card
        else if (menuOutput.getDeepLinkName().contains(getString(R.string.deeplink_url) + getEventId() + "/A")) {
            int lastSlash = menuOutput.getDeepLinkName().lastIndexOf('/');
            String speakerId = menuOutput.getDeepLinkName().substring(lastSlash + 1, menuOutput.getDeepLinkName().length());
            Log.d("ddd", "dLink: " + menuOutput.getDeepLinkName() + "\nspeakerId: " + speakerId);
            Intent intent = new Intent(this, SpeakerDetailsActivity.class);
            if ((getSpeakerDetails(speakerId)) != null) {
                intent.putExtra("SPEAKER_DETAILS", getSpeakerDetails(speakerId));

            } else {
                intent.putExtra("ATTENDEE_ID", speakerId);
            }

            startActivity(intent);
            makeActivitySlideUp();
            finish();
        }

    }

    /**
     * Scans every day, session and speaker of the rebuilt agenda and returns the first speaker
     * whose id matches, ignoring case. It returns null when the agenda is not loaded or nothing
     * matches. Because it reads mAgendaResponse, sessions removed by the relevance filter are not
     * searched.
     */
    private SpeakerDetail getSpeakerDetails(String speakerId) {
        if (mAgendaResponse != null) {
            for (int i = 0; i < mAgendaResponse.getData().size(); i++) {
                AgendaData agendaData = mAgendaResponse.getData().get(i);
                for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                    SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);
                    for (int k = 0; k < sessionDetail.getSpeakerDetails().size(); k++) {
                        SpeakerDetail speakerDetail = sessionDetail.getSpeakerDetails().get(k);
                        if (speakerDetail.getSpeakerId().equalsIgnoreCase(speakerId)) {
                            return speakerDetail;
                        }
                    }
                }
            }
        }
        return null;
    }

    private void callForDynamicUrlActivity(String deepLinkName) {
        try {
            // For a link ending "<eventId>/X/page/Info", lastIndexOf finds "<eventId>/X/", and
            // skipping it leaves "page/Info". Url becomes "page" and Title "Info".
            int markerIndex = deepLinkName.lastIndexOf(getEventId() + "/X/");
            String urlTitleFull = "" + deepLinkName.substring(markerIndex + (getEventId() + "/X/").length());

            String Url = "";
            String Title = "";
            int lastSlash = urlTitleFull.lastIndexOf('/');
            // With no slash left, lastSlash is -1 and substring(0, -1) throws. The exception is
            // swallowed, Url stays empty and Title becomes the whole remainder.
            try {
                Url = urlTitleFull.substring(0, lastSlash);
            } catch (Exception e) {
            }
            Title = urlTitleFull.substring(lastSlash + 1, urlTitleFull.length());

            Log.d("ddd", "url/title: " + urlTitleFull + "\nUrl: " + Url + " \nTitle: " + Title);

            Intent intent = new Intent(this, DynamicURLActivity.class);
            intent.putExtra("url", "" + Url);
            intent.putExtra("title", "" + Title);
            startActivity(intent);
        } catch (Exception e) {
            Log.d("ddd", "e: " + e.getMessage());
        }
    }


    // Getting homeModel for session card detail
    private HomeModel getHomeModelForSessionDetail(String sessionId) {
        // Looks up a session in the rebuilt agenda by comparing its id as a string, and wraps it
        // with its day's date. It returns null when the agenda is not loaded or the id is absent.
        if (mAgendaResponse != null) {
            for (int i = 0; i < mAgendaResponse.getData().size(); i++) {
                AgendaData agendaData = mAgendaResponse.getData().get(i);
                for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                    SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);
                    if (String.valueOf(sessionDetail.getSessionId()).equals(sessionId)) {
                        HomeModel homeModel = new HomeModel(sessionDetail, agendaData.getDate());
                        return homeModel;
                    }
                }
            }
        }
        return null;
    }

    private void performNotificationCountApi() {

        getApiInterface().getNotificationCountResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<NotifCountResponse>() {
            @Override
            public void onResponse(Call<NotifCountResponse> call, Response<NotifCountResponse> response) {
                NotifCountResponse notifCountResponse = response.body();
                if (notifCountResponse != null) {
                    // Success 1 caches the count in the view model, sets the badge and stores
                    // NOTIFICATION_COUNT. The menu is rebound with the body's count even when
                    // success is not 1; a null body binds it with 0.
                    if (notifCountResponse.getSuccess() == 1) {
                        getNCountViewModel().insertNCountResponse(notifCountResponse);
                        if (notifCountResponse.getCount() > 0) {
                            badgeView.setVisibility(View.VISIBLE);
                        } else {
                            badgeView.setVisibility(View.GONE);
                        }
                        getGrundfosPreferences().setIntegerPreference("NOTIFICATION_COUNT", notifCountResponse.getCount());
                    }
                    updateMenuListHere(notifCountResponse.getCount());

                } else {
                    updateMenuListHere(0);

                }
                // The menu API runs only after a response, so its emission reaches the observer
                // just registered by updateMenuListHere, which carries the new count.
                preformMenuApi();
            }

            @Override
            public void onFailure(Call<NotifCountResponse> call, Throwable t) {
                // On failure the menu list is bound with a zero count, and the menu API is not
                // called.
                updateMenuListHere(0);

            }
        });
    }


    private void performLeaderboardCountApi() {
        getApiInterface().getLeaderboardCountResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<LeaderboardCountRespo>() {
            @Override
            public void onResponse(Call<LeaderboardCountRespo> call, Response<LeaderboardCountRespo> response) {
                LeaderboardCountRespo countRespo = response.body();
                if (countRespo != null) {
                    if (countRespo.getSuccess() == 1) {
                        getLeaderboardCountViewModel().insertResponse(countRespo);
                        Log.d("ddd", countRespo.getSuccess() + " , count: " + countRespo.getCount());
                        // Example: count 1 shows "1 " followed by point_small, count 5 shows "5 "
                        // followed by pts_str, and 0 or less hides the label. A non-success reply
                        // or a failure leaves the label unchanged.
                        if (countRespo.getCount() > 0) {

                            tvPointsLeaderboard.setVisibility(View.VISIBLE);
                            if (countRespo.getCount() > 1) {
                                tvPointsLeaderboard.setText(countRespo.getCount() + " " + getString(R.string.pts_str));
                            } else {
                                tvPointsLeaderboard.setText(countRespo.getCount() + " " + getString(R.string.point_small));
                            }
                        } else {
                            tvPointsLeaderboard.setVisibility(View.GONE);
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<LeaderboardCountRespo> call, Throwable t) {


            }
        });
    }


    private void updateMenuListHere(int notificationCount) {

        // Observes the stored menu and rebinds its items with display status 1 using the given
        // notification count. Here the items keep the order in which the data holds them.
        getMenuViewModel().getMenuResponse().observe(this, new Observer<Menu>() {
            @Override
            public void onChanged(@Nullable Menu menuOutput) {
                if (menuOutput != null) {
                    menuResponse = menuOutput;
                    List<Output> mList = new ArrayList<>();
                    for (int i = 0; i < menuResponse.getData().size(); i++) {

                        if (menuResponse.getData().get(i).getDisplayStatus() == 1) {


                            mList.add(menuResponse.getData().get(i));
                        }
                    }
                    menuListAdapter = new MenuListAdapter(mList, HomeActivity.this, notificationCount);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(menuListAdapter);
                }
            }
        });
    }

    class LogoutAsyncTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setMessage("Loading...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread. It marks the user logged out, turns off the filter popup,
            // and stores an empty tag list with a zero filter count, so no filter outlives the
            // session.
            getGrundfosPreferences().setBooleanPreference("is_login", false);
            getGrundfosPreferences().setBooleanPreference("SHOW_FILTER_POPUP", false);

            getGrundfosPreferences().setStrPreference("TAG_MODEL", getAgendaHelper().tagModelToString(new ArrayList<>()));
            getGrundfosPreferences().setIntegerPreference("FILTER_COUNT", 0);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Back on the main thread it clears all shown notifications, opens the login screen
            // and finishes this activity.
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();

            Intent intent = new Intent(HomeActivity.this, SignInActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void getBookMarkSessionData() {
        // Online only. It fetches the session bookmarks for the registration and stores them on
        // success 1; the bookmark observer then reapplies the flags.
        if (DeviceUtils.isInternetConnectivity(this)) {
            getApiInterface().getBookmarkListByType(getRegNo(), getString(R.string.sessionLabel)).enqueue(new Callback<BookmarkSessionResponse>() {
                @Override
                public void onResponse(Call<BookmarkSessionResponse> call, Response<BookmarkSessionResponse> response) {
                    GrundfosLog.e("-------BookMark Api");

                    BookmarkSessionResponse bookmarkSessionResponse = response.body();
                    if (bookmarkSessionResponse != null && bookmarkSessionResponse.getSuccess() == 1) {
                        getHomeViewModel().insertBookMarkResponse(bookmarkSessionResponse);
                    }
                }

                @Override
                public void onFailure(Call<BookmarkSessionResponse> call, Throwable t) {

                }
            });
        }


    }

    private void getFullSessionData() {
        // Local observers are registered in both branches, so stored data is shown even when the
        // call fails. On success 1 the server time is stored with its offset from local time,
        // serverTime is recomputed, and the full list is saved for the full-session observer.
        if (DeviceUtils.isInternetConnectivity(this)) {
            getBookmarkLocalData();
            getApiInterface().getSessionFullResponse().enqueue(new Callback<SessionFullResponse>() {
                @Override
                public void onResponse(Call<SessionFullResponse> call, Response<SessionFullResponse> response) {
                    SessionFullResponse fullResponse = response.body();

                    if (fullResponse != null && fullResponse.getSuccess() == 1) {


                        GrundfosLog.e("Api->serverTime->" + fullResponse.getServer_time());
                        getGrundfosPreferences().setStrPreference("SERVER_TIME", fullResponse.getServer_time());
                        DateUtils.storeServerDiff(getGrundfosPreferences(), fullResponse.getServer_time());
                        serverTime = DateUtils.getServerTimeFromLocal(getGrundfosPreferences());
                        GrundfosLog.e("local->serverTime->" + serverTime);
                        getHomeViewModel().insertSessioFullResponse(fullResponse);
                    }
                }

                @Override
                public void onFailure(Call<SessionFullResponse> call, Throwable t) {

                }
            });
        } else {
            getBookmarkLocalData();
        }

    }

    private void getBookmarkLocalData() {
        // Registration happens only while no bookmark list has arrived.
        if (bookmarkTableList == null) {
            getHomeViewModel().getSessionFullResponse().observe(this, new Observer<List<SessionFull>>() {
                @Override
                public void onChanged(@Nullable List<SessionFull> sessionFullList) {
                    GrundfosLog.e("---session Full Observer");
                    if (sessionFullList != null) {
                        // The first emission only stores the list, which later agenda rebuilds
                        // read. Later emissions replace it and reapply bookmark and full state
                        // when non-empty.
                        if (HomeActivity.this.sessionFullList == null) {

                            HomeActivity.this.sessionFullList = sessionFullList;

                        } else {
                            GrundfosLog.e("---session Full update from API->" + sessionFullList.size());
                            HomeActivity.this.sessionFullList = sessionFullList;
                            if (HomeActivity.this.sessionFullList.size() > 0) {
                                assignBookmarkValueToHome();
                                assignBookmarkValueToAgenda();
                            }
                        }
                    }

                }
            });


            getHomeViewModel().getBookmarkSessionResponse().observe(this, new Observer<List<BookmarkTable>>() {
                @Override
                public void onChanged(@Nullable List<BookmarkTable> bookmarkList) {
                    GrundfosLog.e("-------bookmark local data ");
                    if (bookmarkList != null) {
                        // The first bookmark emission only stores the list. Later ones mark
                        // bookmarkTableUpdate and reapply flags when non-empty; an empty later
                        // list is stored without reapplying, so the previous flags stay on the
                        // session objects.
                        if (bookmarkTableList != null) {
                            bookmarkTableUpdate = true;
                            bookmarkTableList = bookmarkList;
                            if (bookmarkTableList.size() > 0) {
                                assignBookmarkValueToHome();
                                assignBookmarkValueToAgenda();
                            }
                        } else {
                            bookmarkTableList = bookmarkList;
                        }

                        // Refreshes the visible fragment when a speaker screen returned during a
                        // bookmark change, or when a bookmark tap asked for it, then clears all
                        // three flags.
                        if ((bookmarkTableUpdate && onActivityResultForSpeaker) ||
                                bookmarkClickUpdate) {
                            bookmarkClickUpdate = false;
                            bookmarkTableUpdate = false;
                            onActivityResultForSpeaker = false;
                            updateValueBasedOnFragment();
                        }
                    }
                    // The agenda observer is registered here. Agenda data is therefore processed
                    // only after bookmark data has emitted at least once, and this check runs on
                    // every emission while the agenda is not yet rebuilt.
                    if (mAgendaResponse == null) {
                        initAgendaObserver();
                    }
                }
            });
        }
    }

    private void assignBookmarkValueToAgenda() {
        // Needs both the original agenda and the bookmark list. Without either, mAgendaResponse is
        // left as it was.
        if (mOrginalAgendaResponse != null && bookmarkTableList != null) {
            // The response and day objects are new, but the SessionDetail objects come from the
            // original agenda and their flags are set in place.
            mAgendaResponse = new AgendaResponse();
            mAgendaResponse.setId(mOrginalAgendaResponse.getId());
            mAgendaResponse.setLastUpdatedTime(mOrginalAgendaResponse.getLastUpdatedTime());
            mAgendaResponse.setShowPopup(mOrginalAgendaResponse.getShowPopup());
            mAgendaResponse.setMessage(mOrginalAgendaResponse.getMessage());
            List<AgendaData> agendaDataList = new ArrayList<>();
            for (int i = 0; i < mOrginalAgendaResponse.getData().size(); i++) {
                AgendaData agendaData = mOrginalAgendaResponse.getData().get(i);
                AgendaData updatedAgendaData = new AgendaData();
                updatedAgendaData.setDate(agendaData.getDate());
                List<SessionDetail> updatedSessionDetailList = new ArrayList<>();
                for (int j = 0; j < agendaData.getSessionDetails().size(); j++) {
                    SessionDetail sessionDetail = agendaData.getSessionDetails().get(j);
                    // The first bookmark row whose type id equals the session id sets bookmarked
                    // and greyed, each true only for the yes string ignoring case, plus the
                    // previous id. Sessions without a row keep their earlier flags.
                    for (int k = 0; k < bookmarkTableList.size(); k++) {
                        BookmarkTable bookmarkTable = bookmarkTableList.get(k);
                        if (bookmarkTable.getTypeId().equals(String.valueOf(sessionDetail.getSessionId()))) {
                            sessionDetail.setBookMarked(bookmarkTable.getRegistered().equalsIgnoreCase(getString(R.string.yes)) ? true : false);
                            sessionDetail.setShouldBeGreyed(bookmarkTable.getIsGreyed().equalsIgnoreCase(getString(R.string.yes)) ? true : false);
                            sessionDetail.setPreviousId(bookmarkTable.getPreviousId());
                            break;
                        }
                    }

                    // A session's disable rule is checked against the user's access type. Sessions
                    // without a rule keep their earlier checkbox state.
                    if (!TextUtils.isNullOrEmpty(sessionDetail.getDisableSession())) {
                        boolean isDisable = getAgendaHelper().checkMultipleUserAccess(sessionDetail.getDisableSession(), getUserAccessType());
                        sessionDetail.setDisableCheckBox(isDisable);
                    }
                    Date serverDate = DateUtils.getDateFromString(serverTime, "yyyy-MM-dd HH:mm:ss");
                    Date sessionEndTimeDate = DateUtils.getDateFromString(agendaData.getDate() + " " + sessionDetail.getEndTime(), "yyyy-MM-dd HH:mm");

                    // A session is expired when serverTime is later than its day's date joined
                    // with its end time, each parsed with the pattern shown.
                    sessionDetail.setSessionExpired(serverDate.after(sessionEndTimeDate));
                    // Capacity becomes "Full" only when the session id is in the full list;
                    // otherwise it is cleared to empty.
                    sessionDetail.setCapacity(checkSessionFullFromBookmarkList(String.valueOf(sessionDetail.getSessionId())) ? "Full" : "");
                    // With relevance on, a session stays only if it has access details and the
                    // first entry's access name matches the user's access type; sessions with no
                    // access details are dropped. With it off, all sessions stay. Days remain even
                    // when every session is filtered out.
                    if (getGrundfosPreferences().getBooleanPreference("SESSION_RELAVENT_TO_ME")) {
                        if (sessionDetail.getAccessDetails() != null && sessionDetail.getAccessDetails().size() > 0) {
                            boolean relevant = getAgendaHelper().checkMultipleUserAccess(sessionDetail.getAccessDetails().get(0).getAcessName(), getUserAccessType());
                            if (relevant) {
                                updatedSessionDetailList.add(sessionDetail);
                            }
                        }
                    } else {
                        updatedSessionDetailList.add(sessionDetail);

                    }

                }
                updatedAgendaData.setSessionDetails(updatedSessionDetailList);
                agendaDataList.add(updatedAgendaData);
            }
            mAgendaResponse.setData(agendaDataList);
        }
        GrundfosLog.e("-------assignBookmarkValueToAgenda");


    }

    private boolean checkSessionFullFromBookmarkList(String sessionId) {
        // Before the full list arrives, no session is reported full. Ids are compared ignoring
        // case.
        if (sessionFullList == null) {
            return false;
        } else {
            for (SessionFull sessionFull : sessionFullList) {
                if (sessionId.equalsIgnoreCase(sessionFull.getId())) {
                    return true;
                }
            }
            return false;
        }

    }

    private void initAgendaObserver() {
        getAgendaViewModel().getAgendaResponse().observe(this, new Observer<AgendaResponse>() {
            @Override
            public void onChanged(@Nullable final AgendaResponse agendaResponse) {
                if (agendaResponse != null) {

                    if (!cameFromRefresh) {
                        // First normal emission: stores the original agenda, rebuilds it, shows
                        // home if the placeholder HomeFragment is current, and opens the agenda
                        // for deep link 2.
                        if (mOrginalAgendaResponse == null) {
                            GrundfosLog.e("agendaObserver--new");
                            //For Normal First Time Entry
                            mOrginalAgendaResponse = agendaResponse;
                            assignBookmarkValueToAgenda();
                            if (currentFragment instanceof HomeFragment) {
                                moveToHomeScreen();
                            }
                            if (deepLink == 2) {
                                if (mAgendaResponse != null) {
                                    GrundfosLog.e("agendaObserver--deepLink==2");
                                    AgendaFragment fragment = AgendaFragment.newInstance(mAgendaResponse);
                                    fragment.setHomeListener(HomeActivity.this);
                                    currentFragment = fragment;
                                    replaceFragment(R.id.contentView, currentFragment);
                                }

                            }
                        } else {
                            // Later normal emissions rebuild the agenda and update only an
                            // AgendaFragment in place. A visible home screen is not rebuilt on
                            // this path.
                            GrundfosLog.e("agendaObserver--update");
                            //update Agenda
                            mOrginalAgendaResponse = agendaResponse;
                            assignBookmarkValueToAgenda();
                            if (currentFragment instanceof AgendaFragment) {
                                ((AgendaFragment) currentFragment).setAgendaResponse(mAgendaResponse, true);
                            }

                        }
                    } else {
                        // Refresh emission: rebuilds the agenda and the home cards, pushes them to
                        // the visible fragment, which also hides its swipe indicator, then clears
                        // the refresh flag.
                        GrundfosLog.e("agendaObserver--refresh");
                        mOrginalAgendaResponse = agendaResponse;
                        assignBookmarkValueToAgenda();
                        homeModelList = getAgendaHelper().prepareHomeData(mAgendaResponse, serverTime);
                        assignBookmarkValueToHome();
                        updateValueBasedOnFragment();
                        cameFromRefresh = false;
                    }

                }
            }
        });
    }

    @Override
    public void refreshAllData() {
        // Online, it refreshes full sessions and bookmarks and refetches the agenda. Offline, it
        // only stops the swipe indicator.
        if (DeviceUtils.isInternetConnectivity(this)) {

            getFullSessionData();
            getBookMarkSessionData();
            getApiInterface().getAgendaResponse(getEventId(), getRegNo()).enqueue(new Callback<AgendaResponse>() {
                @Override
                public void onResponse(Call<AgendaResponse> call, Response<AgendaResponse> response) {
                    AgendaResponse agendaResponse = response.body();
                    if (agendaResponse != null && agendaResponse.getData().size() > 0) {
                        // The flag is set before the insert, so the resulting agenda emission
                        // takes the refresh branch. An empty or failed response leaves it unset.
                        cameFromRefresh = true;
                        getAgendaViewModel().insertAgendaResponse(agendaResponse);


                    }
                }

                @Override
                public void onFailure(Call<AgendaResponse> call, Throwable t) {

                }
            });
        } else {
            hideSwipeToRefreshBasedOnFragment();
        }
    }

    @Override
    public void refreshBookmarkData() {
        GrundfosLog.e("--refreshBookmarkData--");
        // Only sets the flag; the fragment is refreshed on the next bookmark emission.
        bookmarkClickUpdate = true;
    }

    private void checkCameFromNotification() {
        // Only the "Leaderboard" screen name is handled, routed through the menu tab with
        // menuScreenName set. SCREEN_NAME must be present whenever NOTIFICATION is true, because
        // equalsIgnoreCase is called on it.
        if (getIntent().hasExtra("NOTIFICATION") && getIntent().getBooleanExtra("NOTIFICATION", false)) {
            String screenName = getIntent().getStringExtra("SCREEN_NAME");
            if (screenName.equalsIgnoreCase("Leaderboard")) {
                if (!(currentFragment instanceof LeaderboardFragment)) {

                    setCustomTootbarTitle(getString(R.string.leaderboard_str));
                    menuScreenName = screenName;
                    setBottomNavigationSelection(R.id.menu);

                }
            }
        }
    }

    private void assignBookmarkValueToHome() {

        // Same bookmark and greyed matching as the agenda rebuild, without the previous id. It
        // reads bookmarkTableList without a null check, so bookmark data must already have
        // arrived.
        for (int i = 0; i < homeModelList.size(); i++) {
            SessionDetail sessionDetail = homeModelList.get(i).getSessionDetail();
            for (int j = 0; j < bookmarkTableList.size(); j++) {
                BookmarkTable bookmarkTable = bookmarkTableList.get(j);
                if (bookmarkTable.getTypeId().equals(String.valueOf(sessionDetail.getSessionId()))) {
                    homeModelList.get(i).getSessionDetail().setBookMarked(bookmarkTable.getRegistered().equalsIgnoreCase(getString(R.string.yes)) ? true : false);
                    homeModelList.get(i).getSessionDetail().setShouldBeGreyed(bookmarkTable.getIsGreyed().equalsIgnoreCase(getString(R.string.yes)) ? true : false);
                    break;
                }
            }
        }
        GrundfosLog.e("-------assignBookmarkValueToHome");
    }

    private void hideSwipeToRefreshBasedOnFragment() {
        // Used when a refresh cannot start offline: stops the indicator on a home or agenda
        // fragment and does nothing for others.
        if (currentFragment instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) currentFragment;
            fragment.hideSwipeToRefresh();
        } else if (currentFragment instanceof AgendaFragment) {
            AgendaFragment fragment = (AgendaFragment) currentFragment;
            fragment.hideSwipeToRefresh();
        }
    }

    private boolean checkMenuFragmentSelected() {
        // Only the leaderboard, notifications and polls fragments count. A speakers or bookmark
        // screen opened from the menu counts as not selected, so closing the panel over it
        // reselects a content tab.
        boolean check = false;
        if (currentFragment instanceof LeaderboardFragment) {
            check = true;
        } else if (currentFragment instanceof NotificationsFragment) {
            check = true;
        } else if (currentFragment instanceof Opinion_PollsQuizzSurveysFragment) {
            check = true;
        }
        return check;
    }

    private void preformMenuApi() {

        // Sends the last menu update time stored from an earlier success. The time is saved only
        // on success 1 when non-empty, and data is inserted only when non-empty, so an empty reply
        // keeps the cached menu.
        getApiInterface().getMenuResponse(getEventId(), "" + getGrundfosPreferences().getStrPreference("Menu_Last_Updated_Time")).enqueue(new Callback<Menu>() {
            @Override
            public void onResponse(Call<Menu> call, Response<Menu> response) {
                Menu menuResponse = response.body();
                if (menuResponse != null) {
                    Log.d("ddd", menuResponse.getSuccess() + " , " +
                            "\nLastUpdatedTime: " + menuResponse.getLastUpdatedTime());

                    if (menuResponse.getSuccess() == 1) {
                        if (!menuResponse.getLastUpdatedTime().equals("")) {
                            getGrundfosPreferences().setStrPreference("Menu_Last_Updated_Time", "" + menuResponse.getLastUpdatedTime());
                        }
                    }
                    if (menuResponse.getData().size() > 0) {
                        getMenuViewModel().insertMenuResponse(menuResponse);

                    }
                }
            }

            @Override
            public void onFailure(Call<Menu> call, Throwable t) {

            }
        });
    }

    private void checkPreviousFragmentBookMark() {

    }

    // Swallows every key press, including back
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called, so Activity's own key handling never runs for any key.
        return false;
    }
}
