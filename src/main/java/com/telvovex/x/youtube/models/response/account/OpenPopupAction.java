/*
 * Gson model pairing a Popup object with a popupType string; both stay null when their keys are
 * absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class OpenPopupAction {

    @SerializedName("popup")
    private Popup popup;

    @SerializedName("popupType")
    private String popupType;

    public String getPopupType() {
        return popupType;
    }

    public Popup getPopup() {
        return popup;
    }
}
