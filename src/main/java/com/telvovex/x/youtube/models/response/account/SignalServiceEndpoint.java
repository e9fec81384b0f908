/*
 * Gson holder pairing a signal string with a list of action items; the list is null, not empty,
 * when the actions key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignalServiceEndpoint{

	@SerializedName("actions")
	private List<ActionsItem> actions;

	@SerializedName("signal")
	private String signal;

	public String getSignal(){
		return signal;
	}

	public List<ActionsItem> getActions(){
		return actions;
	}
}
