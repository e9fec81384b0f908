/*
 * Gson model for one span of text; a full text is the ordered list of these spans.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class RunsItem{

	@SerializedName("text")
	private String text;

	/**
	 * This is a primitive, so it reads false when the JSON omits it.
	 */
	@SerializedName("bold")
	private boolean bold;

	@SerializedName("navigationEndpoint")
	private NavigationEndpoint navigationEndpoint;

	public String getText(){
		return text;
	}

	public boolean isBold(){
		return bold;
	}

	public NavigationEndpoint getNavigationEndpoint(){
		return navigationEndpoint;
	}
}
