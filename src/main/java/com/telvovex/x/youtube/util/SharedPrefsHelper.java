package com.telvovex.x.youtube.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's own preference file. Keys are passed as Key.X.name(). Safe to call
 * from any thread: writes reach the in-memory copy at once and the disk later.
 */
public final class SharedPrefsHelper {

    private static final String PREFS_NAME = "app_prefs";

    public enum Key {
        INTERSTITIAL_CAP_TIME,
        SUBSCRIBE_DIALOG_ASKED,
        WATCH_HISTORY_FEEDBACK_TOKEN,
        COOKIE_COPY,
        VISITOR_DATA,
        COOKIES,
        USER_NAME,
        USER_EMAIL,
        USER_AVATAR,
        COUNTRY_CODE,
        LANGUAGE_CODE
    }

    private SharedPrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getLongPrefs(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static void setLongPrefs(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBooleanPrefs(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setBooleanPrefs(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Null when the key is absent.
     */
    public static String getStringPrefs(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * A null value removes the key.
     */
    public static void setStringPrefs(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void removePrefs(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
