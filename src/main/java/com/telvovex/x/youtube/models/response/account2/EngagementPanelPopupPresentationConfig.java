/*
 * Gson model that holds the popupType string, left null when the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class EngagementPanelPopupPresentationConfig{

	@SerializedName("popupType")
	private String popupType;

	public String getPopupType(){
		return popupType;
	}
}
