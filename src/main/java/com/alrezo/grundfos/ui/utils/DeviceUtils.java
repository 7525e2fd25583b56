/*
 * Static helpers over Android services that keep no state of their own. Connectivity is read from
 * ConnectivityManager's active network, and dp values are scaled by the display density. Full
 * screen is one window flag, set or cleared. Toasts and OK-only dialogs are built and shown in one
 * call. The device name and API level come from Build, and the store page is opened through a
 * market URI built from the caller's package name.
 */
package com.alrezo.grundfos.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.alrezo.grundfos.R;

/**
 * Device helpers: connectivity, screen units, full-screen windows, toasts and simple dialogs.
 */
public class DeviceUtils {

    public static boolean isInternetConnectivity(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // With no active network the manager gives null, and that counts as offline rather than
        // throwing.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Used before the calls that need a working connection; the same check as
     * isInternetConnectivity.
     */
    public static boolean isInternetConnectivityGood(Context context) {
        return isInternetConnectivity(context);
    }

    public static int getPixelsFromDp(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void makeActivityFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void clearActivityFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showDialogOkWithTitleMsg(Activity activity, String title, String message) {
        // A null listener on OK still closes the dialog, because AlertDialog dismisses itself
        // after any button click.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static int getApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static void openAppInPlaystore(Activity activity) {
        String packageName = activity.getPackageName();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
