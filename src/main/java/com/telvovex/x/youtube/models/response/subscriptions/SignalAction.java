/*
 * Holds the signal name of an action, null when the key is missing.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class SignalAction{

	@SerializedName("signal")
	private String signal;

	public String getSignal() {
		return signal;
	}
}
