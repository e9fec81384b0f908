/*
 * A popup action from an ActionsItem, giving the popup type as a string and the Popup object to
 * show.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class OpenPopupAction{

	@SerializedName("popupType")
	private String popupType;

	@SerializedName("popup")
	private Popup popup;

	public String getPopupType(){
		return popupType;
	}

	public Popup getPopup(){
		return popup;
	}
}
