package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ThumbnailsItem{

	@SerializedName("url")
	private String url;

	public String getUrl(){
		return url;
	}
}
