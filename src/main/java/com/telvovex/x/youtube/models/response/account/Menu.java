/*
 * Gson model that wraps a MultiPageMenuRenderer, the level that holds the header and sections.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Menu {

    @SerializedName("multiPageMenuRenderer")
    private MultiPageMenuRenderer multiPageMenuRenderer;

    public MultiPageMenuRenderer getMultiPageMenuRenderer() {
        return multiPageMenuRenderer;
    }
}
