/*
 * Holds the login state and a datasync id from the response context.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class MainAppWebResponseContext{

	/**
	 * A missing key reads as false, so isLoggedOut then reports false.
	 */
	@SerializedName("loggedOut")
	private boolean loggedOut;

	@SerializedName("datasyncId")
	private String datasyncId;

	public boolean isLoggedOut() {
		return loggedOut;
	}

	public String getDatasyncId() {
		return datasyncId;
	}
}
