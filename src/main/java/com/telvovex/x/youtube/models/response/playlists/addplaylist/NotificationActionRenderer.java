/*
 * Gson-mapped notification body with message text, tracking params and a button that is null when
 * the JSON has none.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class NotificationActionRenderer {

	@SerializedName("trackingParams")
	private String trackingParams;

	/**
	 * The message arrives as a list of runs inside ResponseText rather than as one string.
	 */
	@SerializedName("responseText")
	private ResponseText responseText;

	@SerializedName("actionButton")
	private ActionButton actionButton;

	public String getTrackingParams() {
		return trackingParams;
	}

	public ResponseText getResponseText() {
		return responseText;
	}

	public ActionButton getActionButton() {
		return actionButton;
	}
}
