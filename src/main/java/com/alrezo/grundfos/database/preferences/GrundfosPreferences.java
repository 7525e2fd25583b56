/*
 * Wraps one SharedPreferences file opened in private mode. Each setter writes a single key with
 * apply, and each getter reads its key with a fixed default.
 */
package com.alrezo.grundfos.database.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app in one private SharedPreferences file. Missing keys read as "",
 * false or 0.
 */
public class GrundfosPreferences {

    private static final String PREFERENCES_NAME = "GrundfosPreferences";
    private SharedPreferences sharedPreferences;

    public GrundfosPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getStrPreference(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void setStrPreference(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * A key stored under another type makes the getter throw ClassCastException rather than return
     * the default.
     */
    public boolean getBooleanPreference(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void setBooleanPreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getIntegerPreference(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void setIntegerPreference(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
