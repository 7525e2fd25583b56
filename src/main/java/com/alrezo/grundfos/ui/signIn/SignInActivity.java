/*
 * Signs a user in by email, then fills the local store through a fixed chain of calls before it
 * opens the home screen. A valid email on the keyboard's Done action starts the chain: sign-in,
 * agenda, session bookmarks, menu, profile, notification count and event settings. Each step is
 * started from the previous call's onResponse, so the steps run strictly in order. The progress
 * dialog stays up across the whole chain and is dismissed at completion, on a network failure
 * (callFailed) or on a refused answer (callRefused). A second button opens a QR scanner once
 * camera permission is held.
 */
package com.alrezo.grundfos.ui.signIn;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.menu.Menu;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.login.LogInResponse;
import com.alrezo.grundfos.ui.login.ScanQRCodeActivity;
import com.alrezo.grundfos.ui.pushnotification.NotifCountResponse;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.utils.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends BaseActivity {
    /**
     * Sent with the camera request and matched in onRequestPermissionsResult to recognise that
     * answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 11;
    private EditText etEmail;
    /**
     * Shown once in callSignIn and dismissed only where the chain ends, whether it succeeds or
     * fails, so the user cannot act while the calls run.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.makeActivityFullScreen(this);
        setContentView(R.layout.activity_signin);
        init();
        setUpEvents();
        // Only the final step of the sign-in chain sets "is_login". A user who finished it once
        // goes straight to the home screen, and finishAffinity closes this screen so Back cannot
        // return to it.
        if (getGrundfosPreferences().getBooleanPreference("is_login")) {
            DeviceUtils.clearActivityFullScreen(this);
            startActivity(new Intent(SignInActivity.this, HomeActivity.class));
            finishAffinity();
        }
    }

    private void init() {
        etEmail = findViewById(R.id.etEmailId);
        progressDialog = new ProgressDialog(SignInActivity.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // This ProgressBar is never shown; it only supplies the default spinner drawable. mutate()
        // gives that drawable its own state, so the blue tint does not spread to other spinners
        // that share the resource.
        ProgressBar progressBar = new ProgressBar(SignInActivity.this);

        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(ContextCompat.getColor(SignInActivity.this, R.color.blue),
                PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);

    }

    private void setUpEvents() {
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                {
                    // Only the Done action is handled and consumed by returning true; any other
                    // action returns false, so the default editor handling still runs.
                    if (i == EditorInfo.IME_ACTION_DONE) {
                        if (TextUtils.inEmailPattern(etEmail.getText().toString())) {
                            callSignIn();
                        } else {
                            DeviceUtils.showDialogOkWithTitleMsg(SignInActivity.this, getString(R.string.invalid_email_address), getString(R.string.enter_valid_email_to_login));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        findViewById(R.id.btnScanQRCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When permission is already held the scanner opens at once; otherwise the system
                // asks, and the answer arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(SignInActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openScanQRCode();
                } else {
                    ActivityCompat.requestPermissions(SignInActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty if the request was interrupted. Only one permission is
        // requested, so checking the first result is enough. A denial leaves the user on this
        // screen with no message.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanQRCode();
        }
    }

    private void openScanQRCode() {
        startActivity(new Intent(SignInActivity.this, ScanQRCodeActivity.class));
        makeActivitySlideUp();
    }

    private void callSignIn() {
        // When offline only a toast shows; the dialog never opens and no call is made.
        if (DeviceUtils.isInternetConnectivityGood(SignInActivity.this)) {
            progressDialog.show();
            getApiInterface().signInUser(etEmail.getText().toString())
                    .enqueue(new Callback<LogInResponse>() {
                        @Override
                        public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                            LogInResponse logInResponse = response.body();
                            // Only an output of 1 counts as success. The response is stored and
                            // the event and registration IDs are saved for the later steps;
                            // profile and notification count read "CONTENT_ID" directly.
                            if (logInResponse != null && logInResponse.getOutput().equals(1)) {
                                getLoginViewModel().insertLogInResponse(logInResponse);
                                getGrundfosPreferences().setStrPreference("EVENT_ID", logInResponse.getEventId() + "");
                                getGrundfosPreferences().setStrPreference("CONTENT_ID", logInResponse.getRegNo());
                                getGrundfosPreferences().setBooleanPreference("SESSION_RELAVENT_TO_ME", true);
                                // The dialog is deliberately left open here, because the chain
                                // goes on through preformAgendaApi.
                                preformAgendaApi();
                            } else {
                                // A failed or empty sign-in shows the server's message, or an
                                // empty message when there is no body.
                                progressDialog.dismiss();
                                DeviceUtils.showDialogOkWithTitleMsg(SignInActivity.this, getString(R.string.login_failed),
                                        logInResponse != null ? logInResponse.getMessage() : "");

                            }

                        }

                        @Override
                        public void onFailure(Call<LogInResponse> call, Throwable t) {
                            callFailed();
                        }
                    });

        } else {
            DeviceUtils.showToastMessage(SignInActivity.this, getString(R.string.please_check_your_internet_connection));
        }
    }

    private void preformAgendaApi() {
        getApiInterface().getAgendaResponse(getEventId(), getRegNo())
                .enqueue(new Callback<AgendaResponse>() {
                    @Override
                    public void onResponse(Call<AgendaResponse> call, Response<AgendaResponse> response) {
                        AgendaResponse agendaResponse = response.body();
                        if (agendaResponse != null) {
                            // An empty agenda is not stored but does not stop the chain; only a
                            // missing body ends it.
                            if (agendaResponse.getData().size() > 0) {
                                getAgendaViewModel().insertAgendaResponse(agendaResponse);
                            }
                            getBookMarkSessionData();
                        } else {
                            callRefused();
                        }
                    }

                    @Override
                    public void onFailure(Call<AgendaResponse> call, Throwable t) {
                        callFailed();
                    }
                });
    }

    private void getBookMarkSessionData() {
        // Bookmarks are optional: a missing body or a success value other than 1 still goes on to
        // the menu step. Only a network failure stops the chain here.
        getApiInterface().getBookmarkListByType(getRegNo(), getString(R.string.sessionLabel))
                .enqueue(new Callback<BookmarkSessionResponse>() {
                    @Override
                    public void onResponse(Call<BookmarkSessionResponse> call, Response<BookmarkSessionResponse> response) {
                        GrundfosLog.e("-------BookMark Api");
                        BookmarkSessionResponse bookmarkResponse = response.body();
                        if (bookmarkResponse != null) {
                            if (bookmarkResponse.getSuccess() == 1) {
                                getHomeViewModel().insertBookMarkResponse(bookmarkResponse);
                            }
                        }
                        preformMenuApi();
                    }

                    @Override
                    public void onFailure(Call<BookmarkSessionResponse> call, Throwable t) {
                        callFailed();
                    }
                });
    }


    private void preformMenuApi() {
        // Sends the last-update time saved by an earlier menu response, which is read from
        // preferences.
        getApiInterface().getMenuResponse(getEventId(), getGrundfosPreferences().getStrPreference("Menu_Last_Updated_Time") + "")
                .enqueue(new Callback<Menu>() {
                    @Override
                    public void onResponse(Call<Menu> call, Response<Menu> response) {
                        Menu menuResponse = response.body();
                        if (menuResponse != null) {
                            Log.d("ddd", menuResponse.getSuccess() + " , " +
                                    "\nLastUpdatedTime: " + menuResponse.getLastUpdatedTime());
                            // The stored time is replaced only on success with a non-empty value,
                            // so an empty answer never erases the time kept from an earlier
                            // response.
                            if (menuResponse.getSuccess() == 1 && !menuResponse.getLastUpdatedTime().equals("")) {
                                getGrundfosPreferences().setStrPreference("Menu_Last_Updated_Time", menuResponse.getLastUpdatedTime() + "");
                            }
                            // Menu data is stored only when non-empty, but the chain goes on to
                            // the profile step either way.
                            if (menuResponse.getData().size() > 0) {
                                getMenuViewModel().insertMenuResponse(menuResponse);
                            }
                            preformProfileApi();
                        } else {
                            callRefused();
                        }
                    }

                    @Override
                    public void onFailure(Call<Menu> call, Throwable t) {
                        callFailed();
                    }
                });
    }

    private void preformProfileApi() {
        // Uses the registration number saved as "CONTENT_ID" after sign-in.
        getApiInterface().getProfileResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID"))
                .enqueue(new Callback<ProfileResponse>() {
                    @Override
                    public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                        ProfileResponse profileResponse = response.body();
                        if (profileResponse != null) {
                            if (profileResponse.getOutput().size() > 0) {
                                getProfileViewModel().insertProfileResponse(profileResponse);
                            }
                            performNotificationCountApi();
                        } else {
                            callRefused();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileResponse> call, Throwable t) {
                        callFailed();
                    }
                });
    }

    private void performNotificationCountApi() {
        getApiInterface().getNotificationCountResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID"))
                .enqueue(new Callback<NotifCountResponse>() {
                    @Override
                    public void onResponse(Call<NotifCountResponse> call, Response<NotifCountResponse> response) {
                        NotifCountResponse notifCountResponse = response.body();
                        if (notifCountResponse != null) {
                            // The count is saved to preferences even when success is not 1. A
                            // missing body skips saving, yet the chain still continues to event
                            // settings.
                            if (notifCountResponse.getSuccess() == 1) {
                                getNCountViewModel().insertNCountResponse(notifCountResponse);
                            }
                            // "NOTIFICATION_COUNT" is the value the messaging service later writes
                            // to the log when it posts a notification.
                            getGrundfosPreferences().setIntegerPreference("NOTIFICATION_COUNT", notifCountResponse.getCount());
                            Log.d("ddd", notifCountResponse.getSuccess() + "");
                        }
                        getEventSettings();
                    }

                    @Override
                    public void onFailure(Call<NotifCountResponse> call, Throwable t) {
                        callFailed();
                    }
                });
    }


    private void getEventSettings() {
        getApiInterface().getEventSettings(getEventId()).enqueue(new Callback<EventSettingsResponse>() {
            @Override
            public void onResponse(Call<EventSettingsResponse> call, Response<EventSettingsResponse> response) {
                EventSettingsResponse eventSettingsResponse = response.body();
                // Event settings are the one step whose refusal, including a success value other
                // than 1, fails the whole sign-in, and the session stays logged out.
                if (eventSettingsResponse != null && eventSettingsResponse.getSuccess() == 1) {

                    getGrundfosPreferences().setStrPreference("PRIMARY_COLOR", eventSettingsResponse.getPrimaryColor());
                    getGrundfosPreferences().setStrPreference("SECONDARY_COLOUR", eventSettingsResponse.getSecondaryColor());
                    getGrundfosPreferences().setStrPreference("HIGHLIGHT_COLOUR", eventSettingsResponse.getHighlightColor());
                    // "is_login" is set here, after every earlier step has run, so an interrupted
                    // chain leaves the user signed out for the next launch.
                    getGrundfosPreferences().setBooleanPreference("is_login", true);
                    // The leaderboard flag arrives as text and is stored as true only for "true"
                    // in any letter case.
                    getGrundfosPreferences().setBooleanPreference("LEADERBOARD_SCORE", eventSettingsResponse.getLeaderboard().equalsIgnoreCase("true") ? true : false);
                    progressDialog.dismiss();
                    startActivity(new Intent(SignInActivity.this, HomeActivity.class));
                    // finishAffinity removes this screen and the activities below it, so Back from
                    // the home screen leaves the app instead of returning to sign-in.
                    finishAffinity();

                } else {
                    callRefused();
                }
            }

            @Override
            public void onFailure(Call<EventSettingsResponse> call, Throwable t) {
                callFailed();
            }
        });
    }

    /** A call of the sign-in chain failed: the dialog goes and the user is told. */
    private void callFailed() {
        progressDialog.dismiss();
        DeviceUtils.showToastMessage(SignInActivity.this, getString(R.string.please_check_your_internet_connection));
    }

    /** The server refused a call of the sign-in chain or sent no answer: the dialog goes and "Login failed" shows. */
    private void callRefused() {
        progressDialog.dismiss();
        DeviceUtils.showDialogOkWithTitleMsg(SignInActivity.this, getString(R.string.login_failed), "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this screen to Firebase Analytics on every resume; a null class override makes
        // it use the activity's own class name.
        getmFirebaseAnalytics().setCurrentScreen(SignInActivity.this, getString(R.string.loginScreenName), null/*class override*/);

    }
}
