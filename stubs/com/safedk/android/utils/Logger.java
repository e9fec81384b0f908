// Stand-in for SafeDK's Logger (an ad-SDK build plugin's runtime, not served here): logs the message.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
