/*
 * Sets up shared state for the activities that extend it: preferences, several view models scoped
 * to this activity, Firebase Analytics and a login observer, all created in onCreate. Subclasses
 * and their fragments reach these through getters, and fragments that ask the same activity get
 * the same view model instances. Theme colours are kept as strings in preferences and parsed with
 * Color.parseColor to tint the toolbar, the status bar and a close button. The latest non-null
 * login response is cached so that getUserAccessType can answer without querying again.
 */
package com.alrezo.grundfos.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.alrezo.grundfos.GrundfosApp;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.ui.agenda.AgendaHelper;
import com.alrezo.grundfos.ui.agenda.AgendaViewModel;
import com.alrezo.grundfos.ui.home.HomeViewModel;
import com.alrezo.grundfos.ui.home.menu.MenuViewModel;
import com.alrezo.grundfos.ui.home.profile.LeaderboardCountViewModel;
import com.alrezo.grundfos.ui.home.profile.ProfileViewModel;
import com.alrezo.grundfos.ui.login.LogInResponse;
import com.alrezo.grundfos.ui.login.LoginViewModel;
import com.alrezo.grundfos.ui.pushnotification.NCountViewModel;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.TextUtils;
import com.alrezo.grundfos.webservice.GrundfosApiInterface;

/**
 * Activity to override common functions like setting fragment, custom animation etc.
 *
 */
public class BaseActivity extends AppCompatActivity {
    private AgendaViewModel agendaViewModel;
    private MenuViewModel menuViewModel;
    private GrundfosPreferences preferences;
    private ProfileViewModel profileViewModel;
    private NCountViewModel nCountViewModel;
    private LeaderboardCountViewModel leaderboardCountViewModel;
    private HomeViewModel homeViewModel;
    private LoginViewModel loginViewModel;
    private LogInResponse mLogInResponse;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before changeStatusBarColor runs at the end of onCreate, because every
        // colour getter reads from it.
        preferences = new GrundfosPreferences(this);
        // ViewModelProviders.of(this) scopes each model to this activity, so it survives
        // configuration changes and is shared with any fragment that requests it from the same
        // activity.
        agendaViewModel = ViewModelProviders.of(this).get(AgendaViewModel.class);
        menuViewModel = ViewModelProviders.of(this).get(MenuViewModel.class);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        nCountViewModel = ViewModelProviders.of(this).get(NCountViewModel.class);
        leaderboardCountViewModel = ViewModelProviders.of(this).get(LeaderboardCountViewModel.class);
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Needs loginViewModel to be assigned first; the observer is bound to this activity's
        // lifecycle and is removed when the activity is destroyed.
        initializeLoginObserver();
        changeStatusBarColor();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        // commit() schedules the transaction rather than running it at once, and calling it after
        // the activity state is saved throws IllegalStateException.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment).commit();
    }

    public void makeActivitySlideUp() {
        // overridePendingTransition only takes effect when it is called right after startActivity
        // or finish.
        overridePendingTransition(R.anim.bottom_up, R.anim.no_changes);
    }

    public void makeActivitySlideDown() {
        overridePendingTransition(R.anim.no_changes, R.anim.bottom_down);
    }

    protected GrundfosApp getGrundFosApp() {
        return (GrundfosApp) getApplication();
    }

    public GrundfosPreferences getGrundfosPreferences() {
        return preferences;
    }

    public String getEventId() {
        return preferences.getStrPreference("EVENT_ID");
    }

    public GrundfosApiInterface getApiInterface() {
        return getGrundFosApp().getApiInterface();
    }

    public AgendaViewModel getAgendaViewModel() {
        return agendaViewModel;
    }

    public MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }

    public ProfileViewModel getProfileViewModel() {
        return profileViewModel;
    }

    public NCountViewModel getNCountViewModel() {
        return nCountViewModel;
    }

    public LeaderboardCountViewModel getLeaderboardCountViewModel() {
        return leaderboardCountViewModel;
    }

    public AgendaHelper getAgendaHelper() {
        // The helper comes from AgendaHelper.newInstance on every call instead of being held in a
        // field.
        return AgendaHelper.newInstance();
    }

    public void setCustomTootbarTitle(String heading) {
        // Needs a content layout that contains rlRootLayout and tvTitle, and a primary colour that
        // Color.parseColor accepts; otherwise a view lookup returns null or the parse throws
        // IllegalArgumentException.
        RelativeLayout rlRootLayout = findViewById(R.id.rlRootLayout);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(heading);
        rlRootLayout.setBackgroundColor(Color.parseColor(getPrimaryColor()));
    }

    /**
     * This function is used for getting Reg NO
     */
    public String getRegNo() {
        // The registration number is read from the CONTENT_ID preference key.
        return preferences.getStrPreference("CONTENT_ID");
    }


    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    public LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }

    private void initializeLoginObserver() {
        loginViewModel.getLoginResponse().observe(this, new Observer<LogInResponse>() {
            @Override
            public void onChanged(@Nullable LogInResponse logInResponse) {
                // Null emissions are ignored, so the last good response stays cached.
                if (logInResponse != null) {
                    mLogInResponse = logInResponse;
                }
            }
        });
    }

    public String getUserAccessType() {
        // Returns an empty string until the first non-null login response arrives.
        if (mLogInResponse != null) {
            return mLogInResponse.getAccessType();
        }
        return "";
    }

    public String getPrimaryColor() {
        return getGrundfosPreferences().getStrPreference("PRIMARY_COLOR");
    }

    public String getSecondayColor() {
        return getGrundfosPreferences().getStrPreference("SECONDARY_COLOUR");
    }

    public String getHighlightColor() {
        return getGrundfosPreferences().getStrPreference("HIGHLIGHT_COLOUR");
    }

    private void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21, and the step is skipped when no primary
        // colour is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.isNullOrEmpty(getPrimaryColor())) {
            Window window = getWindow();
            // The window must draw the system bar backgrounds for setStatusBarColor to have any
            // visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(getPrimaryColor()));
        }
    }

    public void setCloseBtnColor(View view) {
        // The view gets a rounded background filled with the highlight colour only when a highlight
        // colour is stored.
        if (!TextUtils.isNullOrEmpty(getHighlightColor())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // GradientDrawable takes its corner radius in pixels, so the 3 dp value is converted
            // first.
            gradientDrawable.setCornerRadius(DeviceUtils.getPixelsFromDp(this, 3));
            gradientDrawable.setColor(Color.parseColor(getHighlightColor()));
            view.setBackground(gradientDrawable);
        }
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }
}
