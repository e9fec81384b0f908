/*
 * Gson-mapped text split into RunsItem runs, shaped like ResponseText but a distinct type.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Text {

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns() {
		return runs;
	}
}
