/*
 * Gson model for a top bar button that opens a menu. It holds the menu request, accessibility
 * data, tooltip text, an avatar and a tracking string.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class TopbarMenuButtonRenderer{

	@SerializedName("menuRequest")
	private MenuRequest menuRequest;

	@SerializedName("accessibility")
	private Accessibility accessibility;

	/**
	 * The tooltip is a plain string, unlike the run-based text types used elsewhere in this
	 * package.
	 */
	@SerializedName("tooltip")
	private String tooltip;

	@SerializedName("avatar")
	private Avatar avatar;

	@SerializedName("trackingParams")
	private String trackingParams;

	public MenuRequest getMenuRequest(){
		return menuRequest;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public Accessibility getAccessibility(){
		return accessibility;
	}

	public String getTooltip(){
		return tooltip;
	}

	public Avatar getAvatar(){
		return avatar;
	}
}
