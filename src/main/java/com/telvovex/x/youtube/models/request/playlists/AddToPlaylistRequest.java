/*
 * Gson request body for editing a playlist, built with context and an empty actions list; the
 * caller sets playlistId and appends entries.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.telvovex.x.youtube.models.response.playlists.getplaylist.ActionsItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddToPlaylistRequest {

    @SerializedName("context")
    public Context context;

    /**
     * Reuses the response model's ActionsItem, so that class's fields shape each action's JSON.
     */
    @SerializedName("actions")
    public List<ActionsItem> actions;

    @SerializedName("playlistId")
    public String playlistId;

    public AddToPlaylistRequest() {
        this.context = new Context();
        this.actions = new ArrayList<>();
    }
}
