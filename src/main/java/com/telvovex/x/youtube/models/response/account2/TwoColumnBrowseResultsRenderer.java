package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TwoColumnBrowseResultsRenderer{

	/**
	 * Null rather than empty when the JSON has no tabs key.
	 */
	@SerializedName("tabs")
	private List<TabsItem> tabs;

	public List<TabsItem> getTabs(){
		return tabs;
	}
}
