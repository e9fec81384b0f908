/*
 * Wraps the guide entry under the expanderItem key of a collapsible entry; null when that key is
 * absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ExpanderItem{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}
}
