/*
 * Wraps a single guide entry under the guideEntryRenderer key; the entry is null when that key is
 * absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ExpandableItemsItem{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}
}
