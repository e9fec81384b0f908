/*
 * Gson model with tracking parameters, a style string and a showLoadingSpinner flag. The strings
 * default to null and the flag to false when their keys are absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class MultiPageMenuRenderer{

	@SerializedName("showLoadingSpinner")
	private boolean showLoadingSpinner;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("style")
	private String style;

	public String getTrackingParams(){
		return trackingParams;
	}

	public String getStyle(){
		return style;
	}

	public boolean isShowLoadingSpinner(){
		return showLoadingSpinner;
	}
}
