/*
 * Gson request body with a ready context and a browseId that stays null until the caller assigns
 * it.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class PlaylistInfoRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("browseId")
    public String browseId;

    public PlaylistInfoRequest() {
        this.context = new Context();
    }
}
