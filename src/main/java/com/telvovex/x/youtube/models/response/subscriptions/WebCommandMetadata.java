package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class WebCommandMetadata{

	@SerializedName("url")
	private String url;

	@SerializedName("webPageType")
	private String webPageType;

	@SerializedName("sendPost")
	private boolean sendPost;

	@SerializedName("apiUrl")
	private String apiUrl;

	public String getUrl(){
		return url;
	}

	public String getWebPageType(){
		return webPageType;
	}

	public boolean isSendPost(){
		return sendPost;
	}

	public String getApiUrl(){
		return apiUrl;
	}
}
