/*
 * Gson request body whose browseId is fixed to FEsubscriptions at construction, alongside a fresh
 * context, so both fields are filled before use.
 */
package com.telvovex.x.youtube.models.request.subscriptions;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class SubscriptionsRequest {

    @SerializedName("browseId")
    public String browseId;

    @SerializedName("context")
    public Context context;

    public SubscriptionsRequest() {
        this.browseId = "FEsubscriptions";
        this.context = new Context();
    }
}
