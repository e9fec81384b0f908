/*
 * Gson model for a settings sidebar: a title made of text runs and the ordered list of sidebar
 * items.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsSidebarRenderer{

	@SerializedName("title")
	private Title title;

	@SerializedName("items")
	private List<ItemsItem> items;

	public Title getTitle(){
		return title;
	}

	public List<ItemsItem> getItems(){
		return items;
	}
}
