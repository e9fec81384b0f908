package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class ParamsItem{

	@SerializedName("key")
	private String key;

	@SerializedName("value")
	private String value;

	public String getKey(){
		return key;
	}

	public String getValue(){
		return value;
	}
}
