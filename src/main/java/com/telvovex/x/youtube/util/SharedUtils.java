package com.telvovex.x.youtube.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvovex.x.youtube.R;

public final class SharedUtils {

    private SharedUtils() {
    }

    /**
     * Shares the app itself: its name and its store link.
     */
    public static void shareUrl(Context context) {
        shareUrl(context, context.getString(R.string.app_name) + "\n"
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    /**
     * Opens the system share sheet with the text.
     */
    public static void shareUrl(Context context, String text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        final Intent chooser = Intent.createChooser(intent, null);
        // Without an activity to start from, the share sheet needs a task of its own.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
