/*
 * Gson model that holds the runs list of one link entry, null when absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinksItem{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
