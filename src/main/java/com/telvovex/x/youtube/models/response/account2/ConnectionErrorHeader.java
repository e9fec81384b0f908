/*
 * Gson model that holds the runs list of a text value, or null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionErrorHeader{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
