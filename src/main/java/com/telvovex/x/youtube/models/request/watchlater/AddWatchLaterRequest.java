/*
 * Gson request body with playlistId preset to WL and an empty action list; callers add Action
 * objects, each defaulting to ACTION_ADD_VIDEO, and fill addedVideoId.
 */
package com.telvovex.x.youtube.models.request.watchlater;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddWatchLaterRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("actions")
    public List<Action> actions;

    @SerializedName("playlistId")
    public String playlistId;

    public AddWatchLaterRequest() {
        this.context = new Context();
        this.actions = new ArrayList<>();
        this.playlistId = "WL";
    }

    public static class Action {

        @SerializedName("addedVideoId")
        public String addedVideoId;

        @SerializedName("action")
        public String action;

        /**
         * Presetting the action string means a new Action needs only addedVideoId before it is
         * added.
         */
        public Action() {
            this.action = "ACTION_ADD_VIDEO";
        }
    }
}
