/*
 * Gson holder for one entry of a toggle's toggleOnActions list, pairing a click tracking string
 * with a signal action; it has the same shape as ToggleOffActionsItem.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ToggleOnActionsItem {

    @SerializedName("clickTrackingParams")
    private String clickTrackingParams;

    @SerializedName("signalAction")
    private SignalAction signalAction;

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public SignalAction getSignalAction() {
        return signalAction;
    }
}
