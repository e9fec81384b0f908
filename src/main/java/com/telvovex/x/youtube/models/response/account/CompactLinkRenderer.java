/*
 * Gson model for one compact menu link: it carries display parts (icon, title, subtitle, secondary
 * icon, style), tracking params, and both a navigation and a service endpoint.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class CompactLinkRenderer {

    @SerializedName("icon")
    private Icon icon;

    @SerializedName("trackingParams")
    private String trackingParams;

    @SerializedName("title")
    private Title title;

    @SerializedName("subtitle")
    private Subtitle subtitle;

    /**
     * Holds nested endpoint objects; see NavigationEndpoint for which target type gets filled.
     */
    @SerializedName("navigationEndpoint")
    private NavigationEndpoint navigationEndpoint;

    @SerializedName("secondaryIcon")
    private SecondaryIcon secondaryIcon;

    @SerializedName("style")
    private String style;

    /**
     * Kept separate from navigationEndpoint, and a link may carry either, both or neither, so
     * check each for null.
     */
    @SerializedName("serviceEndpoint")
    private ServiceEndpoint serviceEndpoint;

    public String getTrackingParams() {
        return trackingParams;
    }

    public Icon getIcon() {
        return icon;
    }

    public Title getTitle() {
        return title;
    }

    public NavigationEndpoint getNavigationEndpoint() {
        return navigationEndpoint;
    }

    public SecondaryIcon getSecondaryIcon() {
        return secondaryIcon;
    }

    public ServiceEndpoint getServiceEndpoint() {
        return serviceEndpoint;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public String getStyle() {
        return style;
    }
}
