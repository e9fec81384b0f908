/*
 * One item of a collapsible section that may hold a plain guide entry, a downloads entry or both
 * from their separate keys; the field for an absent key stays null, so test both getters.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class SectionItemsItem{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	@SerializedName("guideDownloadsEntryRenderer")
	private GuideDownloadsEntryRenderer guideDownloadsEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}

	public GuideDownloadsEntryRenderer getGuideDownloadsEntryRenderer() {
		return guideDownloadsEntryRenderer;
	}
}
