/*
 * Holds a browse id, a canonical base URL and a params string from the JSON; params is kept opaque
 * and never parsed here, and a missing key leaves its field null.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class BrowseEndpoint{

	@SerializedName("browseId")
	private String browseId;

	@SerializedName("canonicalBaseUrl")
	private String canonicalBaseUrl;

	@SerializedName("params")
	private String params;

	public String getBrowseId() {
		return browseId;
	}

	public String getCanonicalBaseUrl() {
		return canonicalBaseUrl;
	}

	public String getParams() {
		return params;
	}
}
