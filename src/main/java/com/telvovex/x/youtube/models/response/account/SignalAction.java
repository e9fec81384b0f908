/*
 * Gson holder for one signal string, the payload of both toggle action item types.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SignalAction{

	@SerializedName("signal")
	private String signal;

	public String getSignal(){
		return signal;
	}
}
