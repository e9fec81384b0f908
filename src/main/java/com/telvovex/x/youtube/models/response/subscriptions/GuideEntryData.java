/*
 * Holds the guide entry id string, null when the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class GuideEntryData{

	@SerializedName("guideEntryId")
	private String guideEntryId;

	public String getGuideEntryId() {
		return guideEntryId;
	}
}
