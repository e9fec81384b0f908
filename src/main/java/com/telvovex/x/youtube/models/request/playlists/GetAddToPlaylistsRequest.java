/*
 * Gson request body holding context and a list of video ids, which starts empty so callers can add
 * ids directly after construction.
 */
package com.telvovex.x.youtube.models.request.playlists;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAddToPlaylistsRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("videoIds")
    public List<String> videoIds;

    public GetAddToPlaylistsRequest() {
        this.context = new Context();
        this.videoIds = new ArrayList<>();
    }
}
