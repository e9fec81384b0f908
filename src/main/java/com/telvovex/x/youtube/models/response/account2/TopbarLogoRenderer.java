package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class TopbarLogoRenderer{

	@SerializedName("iconImage")
	private IconImage iconImage;

	@SerializedName("trackingParams")
	private String trackingParams;

	public IconImage getIconImage(){
		return iconImage;
	}

	public String getTrackingParams(){
		return trackingParams;
	}
}
