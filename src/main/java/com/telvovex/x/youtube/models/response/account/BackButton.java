/*
 * Gson model that only wraps a ButtonRenderer; getButtonRenderer returns null if that key is
 * missing.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class BackButton {

    @SerializedName("buttonRenderer")
    private ButtonRenderer buttonRenderer;

    public ButtonRenderer getButtonRenderer() {
        return buttonRenderer;
    }
}
