/*
 * Gson model for the menu body: a Header, a list of SectionsItem, and style and tracking strings,
 * reached from Menu.getMultiPageMenuRenderer().
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiPageMenuRenderer {

    @SerializedName("trackingParams")
    private String trackingParams;

    @SerializedName("header")
    private Header header;

    @SerializedName("style")
    private String style;

    /**
     * Null rather than empty when the JSON has no sections, so callers must check before looping.
     */
    @SerializedName("sections")
    private List<SectionsItem> sections;

    public String getTrackingParams() {
        return trackingParams;
    }

    public Header getHeader() {
        return header;
    }

    public String getStyle() {
        return style;
    }

    public List<SectionsItem> getSections() {
        return sections;
    }
}
