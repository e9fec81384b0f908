/*
 * Gson model of a compact link, built from four JSON keys: title, style, trackingParams and
 * navigationEndpoint. Any key absent from the input leaves its field null.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class CompactLinkRenderer{

	@SerializedName("navigationEndpoint")
	private NavigationEndpoint navigationEndpoint;

	@SerializedName("style")
	private String style;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("title")
	private Title title;

	public String getTrackingParams(){
		return trackingParams;
	}

	public String getStyle(){
		return style;
	}

	public Title getTitle(){
		return title;
	}

	public NavigationEndpoint getNavigationEndpoint(){
		return navigationEndpoint;
	}
}
