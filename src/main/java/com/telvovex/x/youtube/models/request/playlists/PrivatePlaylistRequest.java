/*
 * Gson request body for removing entries from a playlist: it starts with context, a fixed params
 * string and an empty action list, and the caller sets playlistId.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrivatePlaylistRequest {

    @SerializedName("playlistId")
    public String playlistId;

    @SerializedName("context")
    public Context context;

    @SerializedName("actions")
    public List<Action> actions;

    @SerializedName("params")
    public String params;

    public PrivatePlaylistRequest() {
        this.context = new Context();
        this.actions = new ArrayList<>();
        this.params = "CAFAAQ%3D%3D";
    }

    /**
     * Each action names one entry by setVideoId, and its action string defaults to
     * ACTION_REMOVE_VIDEO.
     */
    public static class Action {

        @SerializedName("setVideoId")
        public String setVideoId;

        @SerializedName("action")
        public String action;

        public Action() {
            this.action = "ACTION_REMOVE_VIDEO";
        }
    }
}
