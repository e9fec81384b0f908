/*
 * Holds the guide entry id string that Gson reads from the guideEntryId key.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class GuideEntryData{

	@SerializedName("guideEntryId")
	private String guideEntryId;

	public String getGuideEntryId(){
		return guideEntryId;
	}
}
