/*
 * Gson model with a loggedOut flag, false when missing, and a datasyncId string, null when
 * missing, each read through a getter.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class MainAppWebResponseContext {

    @SerializedName("loggedOut")
    private boolean loggedOut;

    @SerializedName("datasyncId")
    private String datasyncId;

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public String getDatasyncId() {
        return datasyncId;
    }
}
