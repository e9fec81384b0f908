/*
 * Gson model with an iconType string and an optional IconBadgeRenderer. That renderer itself holds
 * an Icon, so the two types can nest.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Icon{

	@SerializedName("iconType")
	private String iconType;

	@SerializedName("iconBadgeRenderer")
	private IconBadgeRenderer iconBadgeRenderer;

	public String getIconType(){
		return iconType;
	}

	public IconBadgeRenderer getIconBadgeRenderer(){
		return iconBadgeRenderer;
	}
}
