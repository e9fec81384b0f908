/*
 * Gson request body for unsubscribing: it has the same layout as SubscribeRequest, with context
 * and an empty channelIds list ready for callers to append to.
 */
package com.telvovex.x.youtube.models.request.channel;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnsubscribeRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("channelIds")
    public List<String> channelIds;

    public UnsubscribeRequest() {
        this.context = new Context();
        this.channelIds = new ArrayList<>();
    }
}
