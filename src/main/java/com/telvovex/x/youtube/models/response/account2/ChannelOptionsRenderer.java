/*
 * Gson model that holds a list of LinksItem read from the JSON key links.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChannelOptionsRenderer{

	@SerializedName("links")
	private List<LinksItem> links;

	public List<LinksItem> getLinks(){
		return links;
	}
}
