package com.alrezo.grundfos.ui.utils;

import com.alrezo.grundfos.database.preferences.GrundfosPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Server times are "yyyy-MM-dd HH:mm:ss"; agenda days are "yyyy-MM-dd". The offset
 * between server and device clocks is kept in the SERVER_TIME_DIFF preference, in milliseconds.
 */
public class DateUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String AGENDA_PATTERN = "yyyy-MM-dd";
    private static final String SERVER_TIME_DIFF = "SERVER_TIME_DIFF";

    public static void storeServerDiff(GrundfosPreferences preferences, String serverTime) {
        Date serverDate = getDateFromString(serverTime, SERVER_PATTERN);
        if (serverDate != null) {
            preferences.setStrPreference(SERVER_TIME_DIFF, String.valueOf(serverDate.getTime() - System.currentTimeMillis()));
        }
    }

    /**
     * The device time moved by the stored server offset (none before the first sync).
     */
    public static String getServerTimeFromLocal(GrundfosPreferences preferences) {
        String diff = preferences.getStrPreference(SERVER_TIME_DIFF);
        long offset = TextUtils.isNullOrEmpty(diff) ? 0 : Long.parseLong(diff);
        return getStringFromDate(new Date(System.currentTimeMillis() + offset), SERVER_PATTERN);
    }

    /**
     * Parses leniently with the given pattern; returns null if the value does not parse.
     */
    public static Date getDateFromString(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringFromDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static String getCurrentDate() {
        return getStringFromDate(new Date(), AGENDA_PATTERN);
    }

    public static Date convertDateFormat(String value, String pattern) {
        return getDateFromString(value, pattern);
    }

    public static String convertDateString(String value, String fromPattern, String toPattern) {
        Date date = getDateFromString(value, fromPattern);
        return date == null ? value : getStringFromDate(date, toPattern);
    }

    /**
     * "2019-03-05" becomes "5 March"; null stays null.
     */
    public static String getDateLabelForAgenda(String date) {
        return convertDateString(date, AGENDA_PATTERN, "d MMMM");
    }

    /**
     * "2019-03-05" becomes "Tuesday"; null stays null.
     */
    public static String getDayLabelForAgenda(String date) {
        return convertDateString(date, AGENDA_PATTERN, "EEEE");
    }
}
