/*
 * Wraps the guide entry under the collapserItem key of a collapsible entry; it is null when that
 * key is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class CollapserItem{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}
}
