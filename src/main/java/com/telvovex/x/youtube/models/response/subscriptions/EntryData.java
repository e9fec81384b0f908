/*
 * Wraps the guideEntryData object of a guide entry; null when the key is missing.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class EntryData{

	@SerializedName("guideEntryData")
	private GuideEntryData guideEntryData;

	public GuideEntryData getGuideEntryData() {
		return guideEntryData;
	}
}
