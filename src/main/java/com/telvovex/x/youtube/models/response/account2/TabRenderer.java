package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tab: its content, a tracking string and whether it is selected.
 */
public class TabRenderer{

	@SerializedName("content")
	private Content content;

	/**
	 * This is a primitive, so an omitted key reads as false, meaning not selected.
	 */
	@SerializedName("selected")
	private boolean selected;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams(){
		return trackingParams;
	}

	public boolean isSelected(){
		return selected;
	}

	public Content getContent(){
		return content;
	}
}
