/*
 * Gson holder for a url string and a target string, each returned as parsed and null when absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class UrlEndpoint{

	@SerializedName("url")
	private String url;

	@SerializedName("target")
	private String target;

	public String getUrl(){
		return url;
	}

	public String getTarget(){
		return target;
	}
}
