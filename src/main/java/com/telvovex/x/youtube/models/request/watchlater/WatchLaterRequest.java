/*
 * Gson request body in which construction fills all four top-level fields, so callers only append
 * Action entries keyed by setVideoId.
 */
package com.telvovex.x.youtube.models.request.watchlater;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WatchLaterRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("actions")
    public List<Action> actions;

    @SerializedName("params")
    public String params;

    @SerializedName("playlistId")
    public String playlistId;

    /**
     * This uses the same "WL" id as the add request, with fixed params, but entries here default
     * to removal.
     */
    public WatchLaterRequest() {
        this.context = new Context();
        this.actions = new ArrayList<>();
        this.params = "CAFAAQ%3D%3D";
        this.playlistId = "WL";
    }

    public static class Action {

        /**
         * Identifies the list entry to act on; this body has no addedVideoId field, unlike
         * AddWatchLaterRequest.
         */
        @SerializedName("setVideoId")
        public String setVideoId;

        @SerializedName("action")
        public String action;


        /**
         * The default can still be overwritten afterwards, because action is a public field.
         */
        public Action() {
            this.action = "ACTION_REMOVE_VIDEO";
        }
    }
}
