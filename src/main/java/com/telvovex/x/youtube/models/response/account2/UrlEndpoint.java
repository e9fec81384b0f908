/*
 * Gson model for an endpoint that holds a single URL string.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class UrlEndpoint{

	@SerializedName("url")
	private String url;

	public String getUrl(){
		return url;
	}
}
