/*
 * Maps the browseEndpoint of a subscription link; null when the JSON gives another target.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class NavigationEndpoint{

	@SerializedName("browseEndpoint")
	private BrowseEndpoint browseEndpoint;

	public BrowseEndpoint getBrowseEndpoint(){
		return browseEndpoint;
	}
}
