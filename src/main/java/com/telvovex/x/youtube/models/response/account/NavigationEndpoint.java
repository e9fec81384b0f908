/*
 * Gson model for where a menu link leads: besides tracking params and command metadata, it has one
 * field for each target kind (sign-out, browse, URL and creator legacy page).
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class NavigationEndpoint {

    @SerializedName("clickTrackingParams")
    private String clickTrackingParams;

    /**
     * Gson fills only the target keys that are present, so the non-null getter among these shows
     * which kind of target applies.
     */
    @SerializedName("signOutEndpoint")
    private SignOutEndpoint signOutEndpoint;

    /**
     * Read the web metadata through getCommandMetadata().getWebCommandMetadata().
     */
    @SerializedName("commandMetadata")
    private CommandMetadata commandMetadata;

    @SerializedName("browseEndpoint")
    private BrowseEndpoint browseEndpoint;

    @SerializedName("urlEndpoint")
    private UrlEndpoint urlEndpoint;

    @SerializedName("creatorLegacyEndpoint")
    private CreatorLegacyEndpoint creatorLegacyEndpoint;

    public CommandMetadata getCommandMetadata() {
        return commandMetadata;
    }

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public UrlEndpoint getUrlEndpoint() {
        return urlEndpoint;
    }

    public SignOutEndpoint getSignOutEndpoint() {
        return signOutEndpoint;
    }

    public CreatorLegacyEndpoint getCreatorLegacyEndpoint() {
        return creatorLegacyEndpoint;
    }

    public BrowseEndpoint getBrowseEndpoint() {
        return browseEndpoint;
    }
}
