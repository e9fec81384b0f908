/*
 * Gson model of one account thumbnail, keeping only its image URL.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ThumbnailsItem{

	@SerializedName("url")
	private String url;

	public String getUrl(){
		// Null when the JSON entry has no url key.
		return url;
	}
}
