/*
 * Gson model for placeholder text, stored as a list of formatted text runs.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceholderText{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
