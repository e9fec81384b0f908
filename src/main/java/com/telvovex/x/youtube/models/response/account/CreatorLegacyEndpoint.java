/*
 * Gson model with a single page string, null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class CreatorLegacyEndpoint {

    @SerializedName("page")
    private String page;

    public String getPage() {
        return page;
    }
}
