/*
 * Gson model for a title made of text runs, used by the settings sidebar.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Title{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
