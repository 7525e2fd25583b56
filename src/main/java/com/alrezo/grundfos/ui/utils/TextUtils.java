package com.alrezo.grundfos.ui.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * String helpers. Same simple name as android.text.TextUtils, which is not used here.
 */
public class TextUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static String[] splitString(String value, String separator) {
        return value.split(Pattern.quote(separator));
    }

    /**
     * A hex code point such as "f080" becomes its FontAwesome glyph, as the code does inline
     * elsewhere.
     */
    public static String convertTextToFontAwesome(String value) {
        return new String(Character.toChars(Integer.parseInt(value, 16)));
    }

    public static boolean inEmailPattern(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
