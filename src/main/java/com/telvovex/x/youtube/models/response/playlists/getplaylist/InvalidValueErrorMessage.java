/*
 * Error message text held as an ordered list of RunsItem pieces, which is null when absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvalidValueErrorMessage{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
