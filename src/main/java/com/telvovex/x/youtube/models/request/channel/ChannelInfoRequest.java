/*
 * Gson request body for a channel browse call: the constructor presets context and a fixed params
 * string, and the caller must set browseId before sending.
 */
package com.telvovex.x.youtube.models.request.channel;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class ChannelInfoRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("params")
    public String params;

    @SerializedName("browseId")
    public String browseId;

    public ChannelInfoRequest() {
        this.context = new Context();
        this.params = "EghmZWF0dXJlZPIGBAoCMgA";
    }
}
