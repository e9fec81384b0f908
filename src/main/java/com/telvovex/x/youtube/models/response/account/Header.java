/*
 * Gson model for a menu header that can hold an active-account renderer or a simple menu renderer;
 * Gson fills whichever key appears and leaves the other null.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("activeAccountHeaderRenderer")
    private ActiveAccountHeaderRenderer activeAccountHeaderRenderer;

    @SerializedName("simpleMenuHeaderRenderer")
    private SimpleMenuHeaderRenderer simpleMenuHeaderRenderer;

    public ActiveAccountHeaderRenderer getActiveAccountHeaderRenderer() {
        return activeAccountHeaderRenderer;
    }

    public SimpleMenuHeaderRenderer getSimpleMenuHeaderRenderer() {
        return simpleMenuHeaderRenderer;
    }
}
