/*
 * Gson model for one menu section: its ItemsItem list plus tracking params, with the list null if
 * the items key is missing.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiPageMenuSectionRenderer {

    @SerializedName("trackingParams")
    private String trackingParams;

    @SerializedName("items")
    private List<ItemsItem> items;

    public String getTrackingParams() {
        return trackingParams;
    }

    public List<ItemsItem> getItems() {
        return items;
    }
}
