/*
 * Pairs a handler data string with the list of guide items it carries, as Gson binds them; a
 * missing items key leaves the list null.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddToGuideSectionAction{

	@SerializedName("handlerData")
	private String handlerData;

	@SerializedName("items")
	private List<ItemsItem> items;

	public List<ItemsItem> getItems(){
		return items;
	}

	public String getHandlerData(){
		return handlerData;
	}
}
