/*
 * Gson model with one iconType string, null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Icon {

    @SerializedName("iconType")
    private String iconType;

    public String getIconType() {
        return iconType;
    }
}
