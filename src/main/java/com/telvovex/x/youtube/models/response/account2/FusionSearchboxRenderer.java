package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class FusionSearchboxRenderer{

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("placeholderText")
	private PlaceholderText placeholderText;

	@SerializedName("config")
	private Config config;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("clearButton")
	private ClearButton clearButton;

	public Icon getIcon(){
		return icon;
	}

	public PlaceholderText getPlaceholderText(){
		return placeholderText;
	}

	public Config getConfig(){
		return config;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public ClearButton getClearButton(){
		return clearButton;
	}
}
