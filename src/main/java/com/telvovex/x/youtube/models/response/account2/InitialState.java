/*
 * Gson model that nests an EngagementPanelSectionListRenderer and is reached from
 * GlobalConfiguration.getInitialState; it is null when the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class InitialState{

	@SerializedName("engagementPanelSectionListRenderer")
	private EngagementPanelSectionListRenderer engagementPanelSectionListRenderer;

	public EngagementPanelSectionListRenderer getEngagementPanelSectionListRenderer(){
		return engagementPanelSectionListRenderer;
	}
}
