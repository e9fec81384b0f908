/*
 * Gson-mapped metadata giving an API url string and a sendPost flag.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class WebCommandMetadata {

	/**
	 * Primitive, so a missing sendPost key reads as false.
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
