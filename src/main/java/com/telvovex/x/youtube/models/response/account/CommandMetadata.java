/*
 * Gson model that only wraps WebCommandMetadata, the next level down when reading a navigation
 * endpoint's metadata.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class CommandMetadata {

    @SerializedName("webCommandMetadata")
    private WebCommandMetadata webCommandMetadata;

    public WebCommandMetadata getWebCommandMetadata() {
        return webCommandMetadata;
    }
}
