/*
 * Gson request body for a new playlist: context and an empty videoIds list are created up front,
 * while title stays null until the caller sets it.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateNewPlaylistRequest {

    @SerializedName("title")
    public String title;

    @SerializedName("context")
    public Context context;

    @SerializedName("videoIds")
    public List<String> videoIds;

    public CreateNewPlaylistRequest() {
        this.context = new Context();
        this.videoIds = new ArrayList<>();
    }
}
