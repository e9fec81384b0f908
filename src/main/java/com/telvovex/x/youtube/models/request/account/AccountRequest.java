/*
 * Request body holding only the shared client context, which the constructor builds fresh for each
 * request.
 */
package com.telvovex.x.youtube.models.request.account;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class AccountRequest {

    @SerializedName("context")
    public Context context;

    public AccountRequest() {
        this.context = new Context();
    }
}
