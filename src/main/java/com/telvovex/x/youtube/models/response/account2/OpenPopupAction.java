package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

/**
 * Only the popup type is mapped; the popup itself is not read from this response.
 */
public class OpenPopupAction{

	@SerializedName("popupType")
	private String popupType;

	public String getPopupType(){
		return popupType;
	}
}
