/*
 * Holds popup notification content as Gson reads it: the ResponseText whose runs hold the message
 * pieces, plus a tracking string.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class NotificationActionRenderer{

	@SerializedName("responseText")
	private ResponseText responseText;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams(){
		return trackingParams;
	}

	public ResponseText getResponseText(){
		return responseText;
	}
}
