/*
 * Lists a shelf's items, each of which may wrap one videoRenderer; null when absent.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpandedShelfContentsRenderer{

	@SerializedName("items")
	private List<ItemsItem> items;

	public List<ItemsItem> getItems(){
		return items;
	}
}
