/*
 * Gson model that holds an entity key string, tracking parameters and an Icon. Icon can hold
 * another IconBadgeRenderer, so the pair nests as deep as the JSON goes.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class IconBadgeRenderer{

	@SerializedName("iconBadgeEntityKey")
	private String iconBadgeEntityKey;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("icon")
	private Icon icon;

	public String getIconBadgeEntityKey(){
		return iconBadgeEntityKey;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public Icon getIcon(){
		return icon;
	}
}
