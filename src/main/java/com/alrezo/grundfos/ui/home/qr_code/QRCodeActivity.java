/*
 * Full-screen activity with two tabs: a camera scanner, and a panel showing the user's name,
 * designation, company and own QR code image from the observed profile data. onCreate asks for the
 * camera permission, then binds views, sets up the beep, progress dialog, continuous decoding and
 * window brightness params, and wires the tab and close clicks; initViews must run first because
 * the later steps use its views, and setUpDefaults must precede setUpEvents because the initial
 * tab switch writes to params. Each decoded text goes through the callback, which ignores repeats
 * of lastText, flags texts lacking the expected host, and otherwise sends the last three path
 * segments to scanQRCode, opening QRCodeSacnResultActivity on success. Delayed handler tasks later
 * clear lastText so the same code can be scanned again.
 */
package com.alrezo.grundfos.ui.home.qr_code;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.alrezo.grundfos.R;
import com.alrezo.grundfos.databinding.ActivityQrcodeBinding;
import com.alrezo.grundfos.ui.BaseActivity;
import com.alrezo.grundfos.ui.home.profile.ProfileResponse;
import com.alrezo.grundfos.ui.utils.DeviceUtils;
import com.alrezo.grundfos.ui.widgets.ScanFrameView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Home screen ui (scan qr code)
 */
public class QRCodeActivity extends BaseActivity {

    private ActivityQrcodeBinding activityQRCodeBinding;

    private RelativeLayout scanLayout;
    private RelativeLayout myCodeLayout;
    TextView tvScan;
    TextView tvMyCoce;
    TextView btnClose;
    BarcodeView barcodeView;
    private ScanFrameView frameView;
    TextView tvPlaceQRCode;
    TextView tvName;
    TextView tvDesignation;
    TextView tvCompany;
    ImageView ivQRCode;
    /**
     * Never read; it keeps its false initial value.
     */
    private boolean scanResume = false;

    BeepManager beepManager;

    /**
     * Static, so it is shared across instances and outlives this one; onDestroy resets it. It
     * holds the text currently being handled, and the callback drops any result equal to it, which
     * stops the many frames of one code in view from being processed repeatedly.
     */
    public static String lastText = "";

    /**
     * Created with no looper argument while the activity is constructed, so it posts to the main
     * thread and the delayed runnables may touch views.
     */
    Handler handler = new Handler();

    private static final int PERMISSION_REQUEST_CODE = 11;
    /**
     * Window attributes taken in setUpDefaults; changeTabSelection edits brightness on this object
     * and reapplies it, so it is null until setUpDefaults has run.
     */
    WindowManager.LayoutParams params = null;
    ProgressDialog progressDialog;
    /**
     * These three hold the last three '/'-separated segments of the accepted scan text and are
     * sent as the first three arguments of scanQRCode.
     */
    String event_id_ = "";
    String content_type_ = "";
    String id_;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        // The permission request is asynchronous, so the rest of setup runs without waiting for
        // the user's answer.
        requestPermissionsCheck();
        initViews();
        setUpDefaults();
        setUpEvents();

        DeviceUtils.makeActivityFullScreen(this);
        // The observer is bound to this activity's lifecycle and runs on every new profile value
        // while the activity is started.
        getProfileViewModel().getProfileResponse().observe(this, new Observer<ProfileResponse>() {
            @Override
            public void onChanged(@Nullable ProfileResponse profileResponse) {
                if (profileResponse != null) {
                    // Only the first entry of getOutput() is used, so the list must hold at least
                    // one entry.
                    tvName.setText(profileResponse.getOutput().get(0).getFirstName() +
                            " " + profileResponse.getOutput().get(0).getLastName());
                    // Concatenating with "" makes the value a String; a null designation would
                    // show as the text "null".
                    tvDesignation.setText("" + profileResponse.getOutput().get(0).getDesignation());
                    // An empty company hides the view instead of showing a blank line; the equals
                    // call needs a non-null company.
                    if (!profileResponse.getOutput().get(0).getCompany().equals("")) {
                        tvCompany.setText("" + profileResponse.getOutput().get(0).getCompany());
                    } else {
                        tvCompany.setVisibility(View.GONE);
                    }


                    // Picasso loads the image asynchronously; the view is shown only on success,
                    // and INVISIBLE on error keeps its space in the layout.
                    Picasso.with(QRCodeActivity.this).load(profileResponse.getOutput().get(0).getQrCode()).into(ivQRCode,
                            new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    ivQRCode.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    ivQRCode.setVisibility(View.INVISIBLE);
                                }
                            });
                }

            }
        });
    }

    /**
     * Initialization of View which are used
     */
    private void initViews() {
        // Each cast must match the widget type declared for that id in the layout, or it throws
        // ClassCastException at startup.
        scanLayout = (RelativeLayout) findViewById(R.id.scanLayout);
        myCodeLayout = (RelativeLayout) findViewById(R.id.myCodeLayout);
        tvScan = (TextView) findViewById(R.id.tvScan);
        tvMyCoce = (TextView) findViewById(R.id.tvMyCoce);
        btnClose = (TextView) findViewById(R.id.btnClose);
        barcodeView = (BarcodeView) findViewById(R.id.barcode_scanner);
        frameView = (ScanFrameView) findViewById(R.id.frame_view);
        tvPlaceQRCode = (TextView) findViewById(R.id.tvPlaceQRCode);
        tvName = (TextView) findViewById(R.id.tvName);
        tvDesignation = (TextView) findViewById(R.id.tvDesignation);
        tvCompany = (TextView) findViewById(R.id.tvCompany);
        ivQRCode = (ImageView) findViewById(R.id.ivQRCode);
    }

    /**
     * Handle to click event of View
     */
    private void setUpEvents() {

        // Starts on the scan tab; this writes to params, so it relies on setUpDefaults having run.
        changeTabSelection(true);

        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabSelection(true);
            }
        });

        tvMyCoce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabSelection(false);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full screen is cleared before finishing, and the result is set before finish so
                // the caller receives RESULT_OK.
                DeviceUtils.clearActivityFullScreen(QRCodeActivity.this);
                setResult(RESULT_OK);
                finish();
                makeActivitySlideDown();
            }
        });
    }

    /**
     * Initialization of all required resources , which need to make active before interact with user
     */
    private void setUpDefaults() {
        beepManager = new BeepManager(this);
        progressDialog = new ProgressDialog(QRCodeActivity.this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        // mutate() gives this drawable its own state, so the blue color filter does not tint other
        // progress bars that share the same drawable resource.
        Drawable progressDrawable = new ProgressBar(this).getIndeterminateDrawable().mutate();
        progressDrawable.setColorFilter(ContextCompat.getColor(this, R.color.blue), android.graphics.PorterDuff.Mode.SRC_IN);
        progressDialog.setIndeterminateDrawable(progressDrawable);
        // The callback field is initialized when the object is constructed, before onCreate, so it
        // is non-null here; continuous mode reports every decoded frame, which is why lastText is
        // needed.
        barcodeView.decodeContinuous(callback);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The returned attributes object is kept and reused for brightness changes.
        params = getWindow().getAttributes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only while the activity is resumed; onPause pauses it again.
        barcodeView.resume();
        getmFirebaseAnalytics().setCurrentScreen(this, getString(R.string.qrcodeScreenName), null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared text lets the next instance accept any code, including the one
        // scanned last here.
        lastText = "";
    }

    /**
     * Handle to  change selection of tabs
     * one for scan qr code
     * Another for display self qr code
     *
     * @param isScanTab true to show the scan tab, false to show the own qr code tab
     */
    private void changeTabSelection(boolean isScanTab) {
        if (isScanTab) {
            tvScan.setSelected(true);
            tvMyCoce.setSelected(false);
            scanLayout.setVisibility(View.VISIBLE);
            myCodeLayout.setVisibility(View.GONE);
            // No override: the user's preferred brightness applies again.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            getWindow().setAttributes(params);
        } else {
            tvScan.setSelected(false);
            tvMyCoce.setSelected(true);
            scanLayout.setVisibility(View.GONE);
            myCodeLayout.setVisibility(View.VISIBLE);
            // Full brightness, so the displayed code is easier to scan.
            params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
            getWindow().setAttributes(params);
        }

    }

    /**
     * Check for camera permissions
     */
    private void requestPermissionsCheck() {
        // Runtime permissions exist only from API 23; on older versions the manifest grant is
        // enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
    }

    /**
     * This method checks permission for access of camera
     *
     * @return return status of permission
     * for camera
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callback of permission request
     *
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so this runs for any permission request made by the
        // activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (String permission : permissions) {

            // Trace: on a plain first denial, shouldShowRequestPermissionRationale returns true,
            // so no dialog appears; only a denial with no rationale to show, such as after "don't
            // ask again", opens the dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission) && ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                showDialog();
            }
        }
    }

    /**
     * show dialog
     */
    private void showDialog() {

        // The dialog is not cancelable, so only the OK button closes it; the permission is not
        // requested again from here.
        final Dialog dialog = new Dialog(QRCodeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialogbox_ok);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(getResources().getString(R.string.deny_camera_permission_msg));
        final Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * The guard makes this a no-op when the dialog was never created or is not showing, so error
     * paths can call it freely.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Callback for scanner mechanism
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            Log.d("ddd", "result: " + result);
            // Null text or a repeat of lastText returns at once; this is the debounce for
            // continuous decoding.
            if (result.getText() == null || result.getText().equals(lastText)) {
                return;
            }

            try {
                // The check is a substring test, so the expected host may appear anywhere in the
                // text.
                if (!result.getText().contains("http://app.scanhost.example")) {
                    tvPlaceQRCode.setVisibility(View.VISIBLE);
                    // Trace for a foreign code held in view: first frame beeps and shows the red
                    // message, later frames match lastText and are ignored, and after 2500 ms
                    // lastText is cleared, so the next frame beeps again.
                    lastText = "" + result.getText();
                    beepManager.playBeepSoundAndVibrate();

                    tvPlaceQRCode.setTextColor(getResources().getColor(R.color.red));
                    tvPlaceQRCode.setText("" + getResources().getString(R.string.qr_code_not_recognized));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvPlaceQRCode.setTextColor(getResources().getColor(R.color.white));
                            tvPlaceQRCode.setText("" + getResources().getString(R.string.place_qr_code_here));
                            lastText = "";
                        }
                    }, 2500);
                    return;
                }

                tvPlaceQRCode.setVisibility(View.GONE);

                // lastText is set before the connectivity check, so repeat frames are ignored
                // while the offline dialog or the request is pending.
                lastText = "" + result.getText();
                beepManager.playBeepSoundAndVibrate();

                // Offline: a dialog is shown and lastText is cleared after 4000 ms, so the same
                // code can be retried once connected.
                if (!DeviceUtils.isInternetConnectivity(QRCodeActivity.this)) {
                    dismissProgress();
                    String msg = getResources().getString(R.string.please_check_your_internet_connection);
                    DeviceUtils.showDialog(QRCodeActivity.this, msg);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lastText = "";
                        }
                    }, 4000);
                    return;
                }

                try {
                    // The progress dialog is not cancelable, so it stays up until the response or
                    // failure branch dismisses it.
                    progressDialog.show();
                    String[] arr = lastText.split("/");
                    // Each index sits in its own try, so a failure on one leaves that field at its
                    // previous value and the others are still read.
                    try {
                        event_id_ = arr[arr.length - 3];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        content_type_ = arr[arr.length - 2];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        id_ = arr[arr.length - 1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The stored content id is read at scan time, so the value current at each
                    // scan is sent as the fourth argument.
                    String content_id = getGrundfosPreferences().getStrPreference("CONTENT_ID");

                    getApiInterface().scanQRCode("" + event_id_, "" + content_type_, "" + id_, content_id).
                            enqueue(new retrofit2.Callback<SacnResponse>() {
                                @Override
                                public void onResponse(Call<SacnResponse> call, Response<SacnResponse> response) {
                                    // Retrofit gives a null body for non-2xx responses, which
                                    // falls into the else branch below.
                                    SacnResponse qrCodeResponse = response.body();

                                    if (qrCodeResponse != null && qrCodeResponse.getSuccess().equals(1)) {

                                        // The camera is paused before the result screen opens so
                                        // no further frames decode; onResume restarts it on
                                        // return.
                                        barcodeView.pause();
                                        dismissProgress();

                                        Intent intent = new Intent(QRCodeActivity.this, QRCodeSacnResultActivity.class);
                                        intent.putExtra("data", qrCodeResponse.getData());
                                        startActivity(intent);

                                        makeActivitySlideUp();

                                        try {
                                            Thread.sleep(300);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }

                                        // lastText is cleared 2000 ms later, so after returning
                                        // the same code can open its result again.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                lastText = "";
                                            }
                                        }, 2000);

                                    } else {
                                        // A response that is not a success gets the same red
                                        // message as an unrecognized code, reset after 2000 ms
                                        // instead of 2500.
                                        dismissProgress();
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
                                public void onFailure(Call<SacnResponse> call, Throwable t) {
                                    // Network or conversion failures show the same message and
                                    // clear lastText after 2000 ms, so the code can be retried.
                                    dismissProgress();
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
                            });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Any exception in the handling above is only logged; lastText keeps whatever
                // value it had been given by then.
                Log.d("ddd", "e: " + e.getMessage());
            }
        }

        // Candidate points are ignored, so nothing is drawn for partially detected codes.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };
}
