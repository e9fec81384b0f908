/*
 * Gson model that holds an InitialState object and a params string; each stays null when its JSON
 * key is missing.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class GlobalConfiguration{

	@SerializedName("initialState")
	private InitialState initialState;

	@SerializedName("params")
	private String params;

	public InitialState getInitialState(){
		return initialState;
	}

	public String getParams(){
		return params;
	}
}
