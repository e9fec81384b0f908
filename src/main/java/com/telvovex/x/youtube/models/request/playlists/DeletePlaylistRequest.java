/*
 * Gson request body holding only a context, created in the constructor, and a playlistId that the
 * caller must set.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class DeletePlaylistRequest {

    @SerializedName("playlistId")
    public String playlistId;

    @SerializedName("context")
    public Context context;

    public DeletePlaylistRequest() {
        this.context = new Context();
    }
}
