/*
 * Gson model of a topbar button read from six JSON keys: an entity key, accessibility data, an
 * Icon, a tooltip, an OnClick action and tracking parameters. Object and string fields stay null
 * when their key is absent, so null-check each getter before descending.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class IconBadgeTopbarButtonRenderer{

	@SerializedName("iconBadgeEntityKey")
	private String iconBadgeEntityKey;

	@SerializedName("accessibilityData")
	private AccessibilityData accessibilityData;

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("tooltip")
	private String tooltip;

	@SerializedName("onClick")
	private OnClick onClick;

	@SerializedName("trackingParams")
	private String trackingParams;

	public OnClick getOnClick(){
		return onClick;
	}

	public String getIconBadgeEntityKey(){
		return iconBadgeEntityKey;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public AccessibilityData getAccessibilityData(){
		return accessibilityData;
	}

	public Icon getIcon(){
		return icon;
	}

	public String getTooltip(){
		return tooltip;
	}
}
