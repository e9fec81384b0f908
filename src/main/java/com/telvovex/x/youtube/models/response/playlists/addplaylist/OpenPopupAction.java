/*
 * Gson-mapped popup request carrying the popup content, its type string and a display duration
 * hint.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class OpenPopupAction {

	@SerializedName("popup")
	private Popup popup;

	@SerializedName("popupType")
	private String popupType;

	/**
	 * Primitive int, so an absent durationHintMs key leaves 0.
	 */
	@SerializedName("durationHintMs")
	private int durationHintMs;

	public String getPopupType() {
		return popupType;
	}

	public Popup getPopup() {
		return popup;
	}

	public int getDurationHintMs() {
		return durationHintMs;
	}
}
