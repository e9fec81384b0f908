/*
 * Gson request body that carries one feedback token, taken from shared preferences, together with
 * a fresh context.
 */
package com.telvovex.x.youtube.models.request.history;

import com.telvovex.x.youtube.App;
import com.telvovex.x.youtube.models.Context;
import com.telvovex.x.youtube.util.SharedPrefsHelper;
import com.google.gson.annotations.SerializedName;

public class WatchHistoryRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("feedbackTokens")
    public String[] feedbackTokens;

    public WatchHistoryRequest() {
        this.context = new Context();
        // The token is read once, here; a value saved to preferences after this object is built is
        // not picked up by it.
        this.feedbackTokens = new String[]{SharedPrefsHelper.getStringPrefs(App.getAppContext(), SharedPrefsHelper.Key.WATCH_HISTORY_FEEDBACK_TOKEN.name())};
    }
}
