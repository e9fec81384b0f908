/*
 * Wraps the guide entry held by a downloads entry; null when the guideEntryRenderer key is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class EntryRenderer{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}
}
