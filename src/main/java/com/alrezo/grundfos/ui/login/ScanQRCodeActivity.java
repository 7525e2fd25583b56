/*
 * Turns a scanned QR code into a login. Continuous decoding sends each result to the callback,
 * which drops repeats of the static lastText and ignores codes while the progress dialog shows. A
 * code of the expected form is split into event id, content type and id, which go to the login
 * call. On success the response and key values are stored, and a fixed chain of calls runs:
 * agenda, bookmarks, menu, profile, notification count. Each call is started from the previous
 * one's onResponse, and the chain ends on the home screen. Offline, a code whose id matches the
 * stored content id goes straight home.
 */
package com.alrezo.grundfos.ui.login;

import android.app.ProgressDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.agenda.bookmark.BookmarkSessionResponse;
import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;
import com.alrezo.grundfos.ui.home.HomeActivity;
import com.alrezo.grundfos.ui.home.menu.Menu;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.pushnotification.NotifCountResponse;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.utils.GrundfosLog;
import com.alrezo.grundfos.ui.widgets.ScanFrameView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanQRCodeActivity extends BaseActivity {

    BarcodeView barcodeView;
    private ScanFrameView frameView;
    Button buttonCancelScane;
    TextView tvPlaceQRCode;
    BeepManager beepManager;
    /**
     * Never read; it keeps its false initial value.
     */
    private boolean scanResume = false;
    /**
     * Static, so the value survives when the activity is recreated. It holds the last text handled
     * so that continuous decoding does not handle the same code twice. It is reset after the 2000
     * ms error message, after a failed login call and in onPause.
     */
    public static String lastText = "";
    /**
     * Cleared each time this screen is created; this class never sets it back to true.
     */
    public static boolean showNotificationPopup = true;
    /**
     * Built while the activity is constructed on the main thread, so the delayed message resets
     * run on the main thread.
     */
    Handler handler = new Handler();

    /**
     * Parts of the last valid code. They are kept as fields because the success branch reads them
     * after barcodeResult has returned. They start empty and then hold the values of the most
     * recent matching code.
     */
    String event_id_ = "";
    String content_type_ = "";
    String id_ = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_cam);
        initViews();

        // Cancel closes the screen without any login call.
        buttonCancelScane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                makeActivitySlideDown();
            }
        });
        showNotificationPopup = false;
    }


    private void initViews() {

        buttonCancelScane = findViewById(R.id.buttonCancelScane);
        tvPlaceQRCode = findViewById(R.id.tvPlaceQRCode);
        barcodeView = findViewById(R.id.barcode_scanner);
        frameView = findViewById(R.id.frame_view);
        // The callback is called for every decode, not just once. Frames arrive only after
        // resume() in onResume, by which time progressDialog below has been assigned.
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);

        // Not cancelable, so the user cannot dismiss it mid-chain. Its isShowing state also acts
        // as the login-in-progress flag in barcodeResult.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        // tint the progress indicator
        ProgressBar progressBar = new ProgressBar(this);
        // mutate gives this drawable its own state, so the blue filter does not change other
        // progress bars that share the same resource.
        Drawable drawable = progressBar.getIndeterminateDrawable().mutate();
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(drawable);

    }

    ProgressDialog progressDialog;

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the camera stops decoding while the screen is hidden. Clearing lastText lets the
        // same code be read again on return.
        barcodeView.pause();
        lastText = "";
    }

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.d("ddd", "result: " + result);
            // A repeat of the last handled text, or any code while a login is running, is ignored,
            // so each login request runs at most once for each new scan.
            if (result.getText() == null || result.getText().equals(lastText) || progressDialog.isShowing()) {
                return;
            }
            try {
                Log.d("ddd", "URL_Check: http://app.events.example\nresult: " + result.getText());
                // Only text containing the expected address prefix is sent to the server; any
                // other code shows the not-recognized message.
                if (result.getText().contains("http://app.events.example")) {
                    tvPlaceQRCode.setVisibility(View.GONE);
                    // Set before the request, so later frames of the same code are dropped while
                    // the login is being started.
                    lastText = "" + result.getText();
                    beepManager.playBeepSoundAndVibrate();

                    // the last three path segments are the event id, the content type and the id
                    String[] strArray = lastText.split("/");
                    // Example: a code ending in /E1/T2/I3 gives event_id_ E1, content_type_ T2 and
                    // id_ I3. Split drops trailing empty strings, so a trailing slash gives the
                    // same result. Text that passed the prefix test always splits into at least
                    // three parts, so each index is in range.
                    try {
                        event_id_ = "" + strArray[strArray.length - 3];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        content_type_ = "" + strArray[strArray.length - 2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        id_ = "" + strArray[strArray.length - 1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Online, the server checks the code. Offline, the decision rests only on the
                    // content id stored by an earlier successful login.
                    if (DeviceUtils.isInternetConnectivity(ScanQRCodeActivity.this)) {
                        // Shown before the call is queued, so every result is ignored until the
                        // dialog is dismissed.
                        progressDialog.show();
                        getApiInterface().loginUser("" + event_id_, "" + content_type_, "" + id_).enqueue(new Callback<LogInResponse>() {
                            @Override
                            public void onResponse(Call<LogInResponse> call, Response<LogInResponse> response) {
                                LogInResponse logInResponse = response.body();
                                Log.d("ddd", "response@@@@@@@: " + logInResponse);
                                // Retrofit gives a null body for an HTTP error. That case and any
                                // output other than 1 both take the not-recognized branch.
                                if (logInResponse != null && logInResponse.getOutput().equals(1)) {

                                    getLoginViewModel().insertLogInResponse(logInResponse);

                                    // pause the scan here, as we are going to the home screen
                                    barcodeView.pause();

                                    // it is success
                                    // update the session
                                    getGrundfosPreferences().setBooleanPreference("is_login", true);

                                    // save the key information for  login
                                    getGrundfosPreferences().setStrPreference("EVENT_ID", event_id_);
                                    // CONTENT_ID is read later by the profile and notification
                                    // count calls and by the offline branch of barcodeResult.
                                    getGrundfosPreferences().setStrPreference("CONTENT_ID", id_);
                                    getGrundfosPreferences().setStrPreference("CONTENT_TYPE", content_type_);
                                    getGrundfosPreferences().setBooleanPreference("SESSION_RELAVENT_TO_ME", false);


                                    // Stored as returned, so each successful login replaces the
                                    // colors saved by the previous one.
                                    getGrundfosPreferences().setStrPreference("PRIMARY_COLOR", logInResponse.getPrimaryColor());
                                    getGrundfosPreferences().setStrPreference("SECONDARY_COLOUR", logInResponse.getSecondaryColor());
                                    getGrundfosPreferences().setStrPreference("HIGHLIGHT_COLOUR", logInResponse.getHighlightColor());

                                    // Both flags are set to true again on every successful login.
                                    getGrundfosPreferences().setBooleanPreference("LEADERBOARD_SCORE", true);
                                    getGrundfosPreferences().setBooleanPreference("SHOW_FILTER_POPUP", true);


                                    // Starts the chain. The dialog stays up until the last call
                                    // opens the home screen or loginFailed dismisses it.
                                    preformAgendaApi();


                                } else {
                                    // Dismissing the dialog allows scans again, but lastText still
                                    // holds this code. A rescan of the same code at 1 s is
                                    // dropped; at 2.1 s, after the reset below has run, it is
                                    // handled.
                                    progressDialog.dismiss();
                                    // if output is not success than show the qr is not valid

                                    // here we will display that message QR code is not recognized
                                    tvPlaceQRCode.setVisibility(View.VISIBLE);
                                    tvPlaceQRCode.setTextColor(getResources().getColor(R.color.red));
                                    tvPlaceQRCode.setText("" + getResources().getString(R.string.qr_code_not_recognized));
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvPlaceQRCode.setTextColor(getResources().getColor(R.color.white));
                                            tvPlaceQRCode.setText("" + getResources().getString(R.string.place_qr_code_here));
                                            lastText = "";
                                        }
                                    }, 2000);
                                }
                            }

                            @Override
                            public void onFailure(Call<LogInResponse> call, Throwable t) {
                                loginFailed(R.string.please_check_your_internet_connection);
                            }
                        });
                    } else {

                        // An empty stored content id is taken to mean no earlier login. lastText
                        // is not reset in that case, so the same code stays ignored until onPause
                        // or another code is read.
                        if (getGrundfosPreferences().getStrPreference("CONTENT_ID").equals("")) {
                            //1. User not login before and internet is not connected then show error
                            DeviceUtils.showToastMessage(ScanQRCodeActivity.this, getString(R.string.internet_connection_is_required));
                        } else if (getGrundfosPreferences().getStrPreference("CONTENT_ID").equals("" + id_)) {
                            //2.  User hits the same qr code again
                            getGrundfosPreferences().setBooleanPreference("is_login", true);
                            // Restores the login flag and opens the home screen on the data
                            // already stored, without calling the server.
                            startActivity(new Intent(ScanQRCodeActivity.this, HomeActivity.class));
                            finishAffinity();
                        } else {
                            //3. User hits the qr code of another and we do not have login details of next user

                            tvPlaceQRCode.setVisibility(View.VISIBLE);
                            tvPlaceQRCode.setTextColor(getResources().getColor(R.color.red));
                            tvPlaceQRCode.setText("" + getResources().getString(R.string.qr_code_not_recognized));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tvPlaceQRCode.setTextColor(getResources().getColor(R.color.white));
                                    tvPlaceQRCode.setText("" + getResources().getString(R.string.place_qr_code_here));
                                    lastText = "";
                                }
                            }, 2000);
                        }
                    }
                } else {
                    // Any decoded code that lacks the prefix still beeps before the error message
                    // is shown.
                    beepManager.playBeepSoundAndVibrate(); // to get the sound always

                    tvPlaceQRCode.setVisibility(View.VISIBLE);

                    // Remembering the text means the message is raised once for this code, not on
                    // every frame while it stays in view.
                    lastText = "" + result.getText();

                    tvPlaceQRCode.setTextColor(getResources().getColor(R.color.red));
                    tvPlaceQRCode.setText("" + getResources().getString(R.string.qr_code_not_recognized));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvPlaceQRCode.setTextColor(getResources().getColor(R.color.white));
                            tvPlaceQRCode.setText("" + getResources().getString(R.string.place_qr_code_here));
                            lastText = "";
                        }
                    }, 2000);
                }
            } catch (Exception e) {
                // Any exception while handling a result is only logged, and decoding goes on.
                // lastText may already hold the text by then.
                Log.d("ddd", "e: " + e.getMessage());
            }


        }

        // Candidate points are ignored; only full decodes are handled.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only Back, before the default key handling.
        makeActivitySlideDown();
        return super.onKeyDown(keyCode, event);
    }

    private void preformAgendaApi() {

        // Uses the event id and reg no supplied by the base class. An agenda with empty data is
        // not stored, but the chain still goes on as long as a body came back.
        getApiInterface().getAgendaResponse(getEventId(), getRegNo()).enqueue(new Callback<AgendaResponse>() {
            @Override
            public void onResponse(Call<AgendaResponse> call, Response<AgendaResponse> response) {

                AgendaResponse agendaResponse = response.body();

                if (agendaResponse != null) {
                    if (agendaResponse.getData().size() > 0) {
                        getAgendaViewModel().insertAgendaResponse(agendaResponse);
                    }
                    getBookMarkSessionData();
                } else {
                    loginFailed(R.string.login_failed);
                }

            }

            @Override
            public void onFailure(Call<AgendaResponse> call, Throwable t) {
                loginFailed(R.string.please_check_your_internet_connection);
            }
        });
    }

    private void getBookMarkSessionData() {
        getApiInterface().getBookmarkListByType(getRegNo(), getString(R.string.sessionLabel)).enqueue(new Callback<BookmarkSessionResponse>() {
            @Override
            public void onResponse(Call<BookmarkSessionResponse> call, Response<BookmarkSessionResponse> response) {
                GrundfosLog.e("-------BookMark Api");
                BookmarkSessionResponse bookmarkSessionResponse = response.body();
                // Bookmarks are stored only when success is 1. The menu call follows whenever any
                // response arrives, even with a null body.
                if (bookmarkSessionResponse != null && bookmarkSessionResponse.getSuccess() == 1) {
                    getHomeViewModel().insertBookMarkResponse(bookmarkSessionResponse);
                }
                preformMenuApi();
            }

            @Override
            public void onFailure(Call<BookmarkSessionResponse> call, Throwable t) {
                loginFailed(R.string.please_check_your_internet_connection);
            }
        });
    }

    private void preformMenuApi() {
        // Sends the last stored update time. Example: if the server answers success 1 with time T,
        // T is saved and sent on the next menu call. An empty time or a success other than 1 keeps
        // the old value.
        getApiInterface().getMenuResponse(getEventId(), "" + getGrundfosPreferences().getStrPreference("Menu_Last_Updated_Time")).enqueue(new Callback<Menu>() {
            @Override
            public void onResponse(Call<Menu> call, Response<Menu> response) {
                Menu menuResponse = response.body();
                if (menuResponse != null) {
                    Log.d("ddd", "" + menuResponse.getSuccess() + " , \nLastUpdatedTime: " + menuResponse.getLastUpdatedTime());

                    if (menuResponse.getSuccess() == 1) {
                        if (!menuResponse.getLastUpdatedTime().equals("")) {
                            getGrundfosPreferences().setStrPreference("Menu_Last_Updated_Time", "" + menuResponse.getLastUpdatedTime());
                        }
                    }

                    // The menu is stored only when it has entries; an empty list leaves any
                    // earlier stored menu as it is.
                    if (menuResponse.getData().size() > 0) {
                        getMenuViewModel().insertMenuResponse(menuResponse);
                    }

                    // The chain goes on only when there is a body. A null body, or onFailure
                    // anywhere in the chain, ends the login with a message.
                    preformProfileApi();
                } else {
                    loginFailed(R.string.login_failed);
                }
            }

            @Override
            public void onFailure(Call<Menu> call, Throwable t) {
                loginFailed(R.string.please_check_your_internet_connection);
            }
        });
    }

    private void preformProfileApi() {
        getApiInterface().getProfileResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                ProfileResponse profileResponse = response.body();
                if (profileResponse != null) {
                    // Profile data is stored only when the output list is non-empty; the chain
                    // goes on either way once a body arrived.
                    if (profileResponse.getOutput().size() > 0) {
                        getProfileViewModel().insertProfileResponse(profileResponse);
                    }
                    performNotificationCountApi();
                } else {
                    loginFailed(R.string.login_failed);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                loginFailed(R.string.please_check_your_internet_connection);
            }
        });
    }

    private void performNotificationCountApi() {
        getApiInterface().getNotificationCountResponse(getGrundfosPreferences().getStrPreference("CONTENT_ID")).enqueue(new Callback<NotifCountResponse>() {
            @Override
            public void onResponse(Call<NotifCountResponse> call, Response<NotifCountResponse> response) {
                NotifCountResponse notifCountResponse = response.body();
                if (notifCountResponse != null) {
                    // The count goes into preferences even when success is not 1. With a null body
                    // nothing is stored, yet the home screen still opens.
                    if (notifCountResponse.getSuccess() == 1) {
                        getNCountViewModel().insertNCountResponse(notifCountResponse);
                    }
                    getGrundfosPreferences().setIntegerPreference("NOTIFICATION_COUNT", notifCountResponse.getCount());
                    Log.d("ddd", "" + notifCountResponse.getSuccess());
                }
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from home does not return to the scanner.
                progressDialog.dismiss();
                startActivity(new Intent(ScanQRCodeActivity.this, HomeActivity.class));
                finishAffinity();
            }

            @Override
            public void onFailure(Call<NotifCountResponse> call, Throwable t) {
                loginFailed(R.string.please_check_your_internet_connection);
            }
        });
    }

    /**
     * Ends a failed login or chain call: the dialog goes, the user is told, and the scanner runs
     * again and takes the same code.
     */
    private void loginFailed(int message) {
        progressDialog.dismiss();
        DeviceUtils.showToastMessage(ScanQRCodeActivity.this, getString(message));
        lastText = "";
        // the camera opens again only on a screen that is shown; else onResume starts it
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) barcodeView.resume();
    }
}
