/*
 * Gson model for a click handler in a JSON response. It holds a tracking string and an optional
 * nested endpoint that opens an engagement panel.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class OnClick{

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("showEngagementPanelEndpoint")
	private ShowEngagementPanelEndpoint showEngagementPanelEndpoint;

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	public ShowEngagementPanelEndpoint getShowEngagementPanelEndpoint(){
		return showEngagementPanelEndpoint;
	}
}
