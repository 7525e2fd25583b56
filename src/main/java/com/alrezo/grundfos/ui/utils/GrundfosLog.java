package com.alrezo.grundfos.ui.utils;

import android.util.Log;

/**
 * App log under one tag; a null message is logged as "null".
 */
public class GrundfosLog {

    private static final String TAG = "Grundfos";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
