/*
 * Label text that the JSON may give as a single simpleText string or as runs; whichever key is
 * missing leaves its field null.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Label{

	@SerializedName("simpleText")
	private String simpleText;

	@SerializedName("runs")
	private List<RunsItem> runs;

	public List<RunsItem> getRuns(){
		return runs;
	}

	public String getSimpleText(){
		return simpleText;
	}
}
