/*
 * Gson model for one action entry. Each of its three fields maps to the JSON key of the same name,
 * and a key missing from the input leaves its field null, so callers must null-check before
 * descending.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ActionsItem{

	@SerializedName("openPopupAction")
	private OpenPopupAction openPopupAction;

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("signalAction")
	private SignalAction signalAction;

	public OpenPopupAction getOpenPopupAction(){
		return openPopupAction;
	}

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	public SignalAction getSignalAction(){
		return signalAction;
	}
}
