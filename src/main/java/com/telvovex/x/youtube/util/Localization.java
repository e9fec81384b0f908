package com.telvovex.x.youtube.util;

import android.content.Context;

import com.telvovex.x.youtube.App;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.schabi.newpipe.extractor.localization.ContentCountry;

/**
 * The app's own localization helpers (not the extractor's class of the same name). There is no
 * language or country setting, so the preferred ones are the device's.
 */
public final class Localization {

    private static final String DOT_SEPARATOR = " \u2022 ";

    private static Locale locale = Locale.getDefault();

    private Localization() {
    }

    /**
     * Picks up the current app locale for the number formats below.
     */
    public static void init() {
        locale = appLocale(App.getAppContext());
    }

    public static org.schabi.newpipe.extractor.localization.Localization getPreferredLocalization(
            Context context) {
        return org.schabi.newpipe.extractor.localization.Localization.fromLocale(appLocale(context));
    }

    public static ContentCountry getPreferredContentCountry(Context context) {
        final String country = appLocale(context).getCountry();
        return country.isEmpty() ? ContentCountry.DEFAULT : new ContentCountry(country);
    }

    /**
     * Short form of a count: 999, 1.2K, 3.4M, 5B.
     */
    public static String shortCount(Context context, long count) {
        final DecimalFormat format = new DecimalFormat("0.#", new DecimalFormatSymbols(locale));
        if (count >= 1_000_000_000L) return format.format(count / 1_000_000_000d) + "B";
        if (count >= 1_000_000L) return format.format(count / 1_000_000d) + "M";
        if (count >= 1_000L) return format.format(count / 1_000d) + "K";
        return String.valueOf(count);
    }

    /**
     * "1 video", "12 videos".
     */
    public static String localizeStreamCount(Context context, long count) {
        return NumberFormat.getInstance(locale).format(count) + (count == 1 ? " video" : " videos");
    }

    /**
     * Joins text runs into one string, without separators.
     */
    public static String appendStrings(List<String> strings) {
        final StringBuilder result = new StringBuilder();
        for (final String string : strings) {
            if (string != null) result.append(string);
        }
        return result.toString();
    }

    /**
     * Joins the non-empty strings with a dot separator.
     */
    public static String concatenateStrings(String... strings) {
        final StringBuilder result = new StringBuilder();
        for (final String string : strings) {
            if (string == null || string.isEmpty()) continue;
            if (result.length() > 0) result.append(DOT_SEPARATOR);
            result.append(string);
        }
        return result.toString();
    }

    private static Locale appLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
