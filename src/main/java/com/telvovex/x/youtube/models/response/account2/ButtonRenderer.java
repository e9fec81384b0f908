package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ButtonRenderer{

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("size")
	private String size;

	@SerializedName("accessibility")
	private Accessibility accessibility;

	@SerializedName("accessibilityData")
	private AccessibilityData accessibilityData;

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("style")
	private String style;

	public String getTrackingParams(){
		return trackingParams;
	}

	public String getSize(){
		return size;
	}

	public Accessibility getAccessibility(){
		return accessibility;
	}

	public AccessibilityData getAccessibilityData(){
		return accessibilityData;
	}

	public Icon getIcon(){
		return icon;
	}

	public boolean isIsDisabled(){
		return isDisabled;
	}

	public String getStyle(){
		return style;
	}
}
