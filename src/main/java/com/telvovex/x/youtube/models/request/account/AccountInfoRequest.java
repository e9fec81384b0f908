package com.telvovex.x.youtube.models.request.account;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class AccountInfoRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("browseId")
    public String browseId;

    /**
     * browseId defaults to the account overview page, which carries the e-mail address.
     */
    public AccountInfoRequest() {
        this.context = new Context();
        this.browseId = "SPaccount_overview";
    }
}
