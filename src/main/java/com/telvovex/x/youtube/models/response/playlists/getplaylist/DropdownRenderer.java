/*
 * A privacy dropdown with a label string and its EntriesItem options in list order; entries is
 * null if absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DropdownRenderer{

	@SerializedName("label")
	private String label;

	@SerializedName("entries")
	private List<EntriesItem> entries;

	public List<EntriesItem> getEntries(){
		return entries;
	}

	public String getLabel(){
		return label;
	}
}
