/*
 * Gson-mapped text held as a list of RunsItem runs, the same shape as the Text class.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseText {

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns() {
		return runs;
	}
}
