/*
 * Gson request body that nests the playlist id inside a target object; the constructor makes only
 * context, so callers must create and assign target.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class PlaylistRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("target")
    public Target target;

    public PlaylistRequest() {
        this.context = new Context();
    }

    public static class Target {

        @SerializedName("playlistId")
        public String playlistId;
    }
}
