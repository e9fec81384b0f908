/*
 * Gson holder for one boolean flag named hack; isHack returns false when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SignOutEndpoint {

    @SerializedName("hack")
    private boolean hack;

    public boolean isHack() {
        return hack;
    }
}
