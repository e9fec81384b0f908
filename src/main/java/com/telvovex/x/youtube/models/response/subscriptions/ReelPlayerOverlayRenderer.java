/*
 * Holds the style, navigation model and tracking string of a reel player overlay, all kept as raw
 * strings and null when absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ReelPlayerOverlayRenderer{

	/**
	 * No fixed set of style values is checked here.
	 */
	@SerializedName("style")
	private String style;

	@SerializedName("reelPlayerNavigationModel")
	private String reelPlayerNavigationModel;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams() {
		return trackingParams;
	}

	public String getStyle() {
		return style;
	}

	public String getReelPlayerNavigationModel() {
		return reelPlayerNavigationModel;
	}
}
