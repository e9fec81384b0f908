/*
 * Gson model of a browse target: a browseId plus an optional params string, both null when missing
 * from the JSON.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class BrowseEndpoint {

    @SerializedName("browseId")
    private String browseId;

    @SerializedName("params")
    private String params;

    public String getBrowseId() {
        return browseId;
    }

    public String getParams() {
        return params;
    }
}
