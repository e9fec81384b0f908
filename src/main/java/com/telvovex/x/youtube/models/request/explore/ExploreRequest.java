/*
 * Gson request body with only context set at construction; params and browseId start null and are
 * left for the caller to fill.
 */
package com.telvovex.x.youtube.models.request.explore;

import com.telvovex.x.youtube.models.Context;
import com.google.gson.annotations.SerializedName;

public class ExploreRequest {

    @SerializedName("context")
    public Context context;

    @SerializedName("params")
    public String params;

    @SerializedName("browseId")
    public String browseId;

    public ExploreRequest() {
        this.context = new Context();
    }
}
