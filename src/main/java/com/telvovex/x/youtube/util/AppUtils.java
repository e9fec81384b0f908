package com.telvovex.x.youtube.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

/**
 * Session, account and id helpers. The cookie string captured at sign-in is the session: while it
 * holds a SAPISID cookie the user counts as signed in.
 */
public final class AppUtils {

    private static final String ORIGIN = "https://www.youtube.com";
    private static final Pattern VIDEO_ID =
            Pattern.compile("(?:[?&]v=|/shorts/|youtu\\.be/)([A-Za-z0-9_-]{11})");

    private AppUtils() {
    }

    /**
     * Shows the fragment in the main holder as a new back-stack entry, so back returns to the
     * screen below it.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, fragment)
                .addToBackStack(null)
                .commit();
    }

    public static void hideSoftKeyboard(Activity activity) {
        final View view = activity.getCurrentFocus();
        if (view == null) return;
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isLoggedIn() {
        return getCookieValue(getCookies(), "SAPISID") != null;
    }

    /**
     * Stores the cookie header string of the signed-in session; null clears it.
     */
    public static void saveCookies(String cookies) {
        saveString(SharedPrefsHelper.Key.COOKIES, cookies);
    }

    public static String getCookies() {
        return getString(SharedPrefsHelper.Key.COOKIES);
    }

    /**
     * The authorization header for the cookie's session:
     * "SAPISIDHASH &lt;seconds&gt;_&lt;sha1 of seconds, SAPISID and origin, space separated&gt;".
     * Empty when the cookie holds no SAPISID.
     */
    public static String getAuthorization(String cookie) {
        final String sapisid = getCookieValue(cookie, "SAPISID");
        if (sapisid == null) return "";
        final long timestamp = System.currentTimeMillis() / 1000;
        return "SAPISIDHASH " + timestamp + "_" + sha1(timestamp + " " + sapisid + " " + ORIGIN);
    }

    /**
     * Forgets the session and the cached account details.
     */
    public static void signOut() {
        saveString(SharedPrefsHelper.Key.COOKIES, null);
        saveString(SharedPrefsHelper.Key.USER_NAME, null);
        saveString(SharedPrefsHelper.Key.USER_EMAIL, null);
        saveString(SharedPrefsHelper.Key.USER_AVATAR, null);
    }

    public static void saveUserName(String name) {
        saveString(SharedPrefsHelper.Key.USER_NAME, name);
    }

    public static String getUserName() {
        return getString(SharedPrefsHelper.Key.USER_NAME);
    }

    public static void saveUserEmail(String email) {
        saveString(SharedPrefsHelper.Key.USER_EMAIL, email);
    }

    public static String getUserEmail() {
        return getString(SharedPrefsHelper.Key.USER_EMAIL);
    }

    public static void saveUserAvatar(String url) {
        saveString(SharedPrefsHelper.Key.USER_AVATAR, url);
    }

    public static String getUserAvatar() {
        return getString(SharedPrefsHelper.Key.USER_AVATAR);
    }

    /**
     * Stores the preferred content country and language, read back by getCountryCode and
     * getLanguageCode.
     */
    public static void setCountryAndLanguageCode(Context context) {
        final Localization localization =
                com.telvovex.x.youtube.util.Localization.getPreferredLocalization(context);
        final ContentCountry country =
                com.telvovex.x.youtube.util.Localization.getPreferredContentCountry(context);
        saveString(SharedPrefsHelper.Key.LANGUAGE_CODE, localization.getLanguageCode());
        saveString(SharedPrefsHelper.Key.COUNTRY_CODE, country.getCountryCode());
    }

    public static String getCountryCode() {
        return getString(SharedPrefsHelper.Key.COUNTRY_CODE);
    }

    public static String getLanguageCode() {
        return getString(SharedPrefsHelper.Key.LANGUAGE_CODE);
    }

    /**
     * The channel id of a channel URL such as https://www.youtube.com/channel/UC..., or the last
     * path segment of any other URL.
     */
    public static String getChannelId(String channelUrl) {
        if (channelUrl == null) return null;
        final int channel = channelUrl.indexOf("/channel/");
        String id = channel >= 0 ? channelUrl.substring(channel + "/channel/".length())
                : channelUrl.substring(channelUrl.lastIndexOf('/') + 1);
        for (final char end : new char[]{'/', '?', '#'}) {
            final int index = id.indexOf(end);
            if (index >= 0) id = id.substring(0, index);
        }
        return id;
    }

    /**
     * The 11-character video id of a watch, shorts or short-link URL; null if there is none.
     */
    public static String getVideoId(String url) {
        if (url == null) return null;
        final Matcher matcher = VIDEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String getCookieValue(String cookies, String name) {
        if (cookies == null) return null;
        for (final String part : cookies.split(";")) {
            final String cookie = part.trim();
            if (cookie.startsWith(name + "=")) {
                final String value = cookie.substring(name.length() + 1);
                return value.isEmpty() ? null : value;
            }
        }
        return null;
    }

    private static String sha1(String input) {
        try {
            final byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest(input.getBytes(StandardCharsets.UTF_8));
            final StringBuilder hex = new StringBuilder();
            for (final byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void saveString(SharedPrefsHelper.Key key, String value) {
        SharedPrefsHelper.setStringPrefs(App.getAppContext(), key.name(), value);
    }

    private static String getString(SharedPrefsHelper.Key key) {
        return SharedPrefsHelper.getStringPrefs(App.getAppContext(), key.name());
    }
}
