/*
 * Reads and writes string and boolean settings in the private "settings" preferences file. init
 * must run first: until then reads return "" or false and writes are dropped.
 */
package com.elrivio.fastremittance.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (gesture pattern, remember me), kept in SharedPreferences.
 */
public class PreferencesUtil {
    private static SharedPreferences preferences;

    private PreferencesUtil() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so the static field does not hold an activity
        // alive.
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(String key) {
        return preferences == null ? "" : preferences.getString(key, "");
    }

    public static void setSharedStringData(String key, String value) {
        if (preferences != null) {
            // apply writes to disk in the background, and the new value can be read at once.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static boolean getSharedBooleanData(String key) {
        return preferences != null && preferences.getBoolean(key, false);
    }

    public static void setSharedBooleanData(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
