/*
 * Gson model exposing one simpleText string, null if the key is missing.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class AccountName {

    @SerializedName("simpleText")
    private String simpleText;

    public String getSimpleText() {
        return simpleText;
    }
}
