/*
 * Gson holder for an endpoint object that can carry any of three nested endpoint kinds alongside
 * command metadata and a click tracking string. Each nested kind has its own getter and is null
 * when the JSON lacks that key, so callers test which one is set.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ServiceEndpoint {

    @SerializedName("signalServiceEndpoint")
    private SignalServiceEndpoint signalServiceEndpoint;

    @SerializedName("commandMetadata")
    private CommandMetadata commandMetadata;

    @SerializedName("clickTrackingParams")
    private String clickTrackingParams;

    @SerializedName("getAccountSwitcherEndpoint")
    private GetAccountSwitcherEndpoint getAccountSwitcherEndpoint;

    @SerializedName("channelCreationFormEndpoint")
    private ChannelCreationFormEndpoint channelCreationFormEndpoint;

    /**
     * The doubled get in the name comes from the JSON key itself, which already starts with get.
     */
    public GetAccountSwitcherEndpoint getGetAccountSwitcherEndpoint() {
        return getAccountSwitcherEndpoint;
    }

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public CommandMetadata getCommandMetadata() {
        return commandMetadata;
    }

    public ChannelCreationFormEndpoint getChannelCreationFormEndpoint() {
        return channelCreationFormEndpoint;
    }

    public SignalServiceEndpoint getSignalServiceEndpoint() {
        return signalServiceEndpoint;
    }
}
