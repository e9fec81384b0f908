/*
 * Gson model with two strings, source and channelCreationToken, each exposed by a getter and null
 * when absent from the response.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ChannelCreationFormEndpoint {

    @SerializedName("source")
    private String source;

    @SerializedName("channelCreationToken")
    private String channelCreationToken;

    public String getChannelCreationToken() {
        return channelCreationToken;
    }

    public String getSource() {
        return source;
    }
}
