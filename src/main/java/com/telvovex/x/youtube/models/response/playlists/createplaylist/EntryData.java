/*
 * Wraps only a GuideEntryData object, which Gson reads from the guideEntryData key.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class EntryData{

	@SerializedName("guideEntryData")
	private GuideEntryData guideEntryData;

	public GuideEntryData getGuideEntryData(){
		return guideEntryData;
	}
}
