/*
 * Holds an API path and a POST flag, both taken straight from the JSON.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class WebCommandMetadata{

	/**
	 * A missing key reads as false.
	 */
	@SerializedName("sendPost")
	private boolean sendPost;

	@SerializedName("apiUrl")
	private String apiUrl;

	public boolean isSendPost() {
		return sendPost;
	}

	public String getApiUrl() {
		return apiUrl;
	}
}
