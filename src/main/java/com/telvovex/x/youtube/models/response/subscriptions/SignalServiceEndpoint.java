/*
 * Holds a signal name and a list of ActionsItem entries; the list is null, not empty, when its key
 * is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignalServiceEndpoint{

	@SerializedName("actions")
	private List<ActionsItem> actions;

	@SerializedName("signal")
	private String signal;

	public String getSignal() {
		return signal;
	}

	public List<ActionsItem> getActions() {
		return actions;
	}
}
