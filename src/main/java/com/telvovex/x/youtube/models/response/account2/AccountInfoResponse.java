/*
 * Top-level Gson model of the account response. Each field is filled from the JSON key in its
 * SerializedName. Callers reach nested objects through the getters, starting at contents, sidebar,
 * topbar or responseContext.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class AccountInfoResponse{

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("contents")
	private Contents contents;

	@SerializedName("sidebar")
	private Sidebar sidebar;

	@SerializedName("responseContext")
	private ResponseContext responseContext;

	@SerializedName("topbar")
	private Topbar topbar;

	public String getTrackingParams(){
		return trackingParams;
	}

	public Contents getContents(){
		return contents;
	}

	public Sidebar getSidebar(){
		return sidebar;
	}

	public ResponseContext getResponseContext(){
		return responseContext;
	}

	public Topbar getTopbar(){
		return topbar;
	}
}
