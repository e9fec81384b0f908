/*
 * Gson model holding one boolean hack flag, false when the key is missing.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class GetAccountSwitcherEndpoint {

    @SerializedName("hack")
    private boolean hack;

    public boolean isHack() {
        return hack;
    }
}
