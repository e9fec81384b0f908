/*
 * Description text of a privacy option, held as an ordered list of RunsItem pieces.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Description{

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}
}
