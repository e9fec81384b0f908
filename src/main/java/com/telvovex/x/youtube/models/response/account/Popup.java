/*
 * Gson data holder for a popup that wraps one multi-page menu renderer.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Popup{

	@SerializedName("multiPageMenuRenderer")
	private MultiPageMenuRenderer multiPageMenuRenderer;

	public MultiPageMenuRenderer getMultiPageMenuRenderer(){
		// Returns null when the JSON has no multiPageMenuRenderer key, since Gson leaves absent
		// fields at their default.
		return multiPageMenuRenderer;
	}
}
