/*
 * Top-level Gson model of the response, exposing tracking params, a ResponseContext and the
 * ActionsItem list through getters only.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountResponse {

    @SerializedName("trackingParams")
    private String trackingParams;

    @SerializedName("responseContext")
    private ResponseContext responseContext;

    /**
     * Null rather than empty when the key is missing, so check it before iterating.
     */
    @SerializedName("actions")
    private List<ActionsItem> actions;

    public String getTrackingParams() {
        return trackingParams;
    }

    public ResponseContext getResponseContext() {
        return responseContext;
    }

    public List<ActionsItem> getActions() {
        return actions;
    }
}
