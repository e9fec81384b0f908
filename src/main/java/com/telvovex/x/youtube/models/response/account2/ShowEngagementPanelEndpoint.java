/*
 * Gson model for an endpoint that opens an engagement panel, reached through OnClick. It carries
 * the panel's identifier, its presentation settings and a global configuration object, each of
 * which is null when absent from the JSON.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ShowEngagementPanelEndpoint{

	@SerializedName("identifier")
	private Identifier identifier;

	@SerializedName("engagementPanelPresentationConfigs")
	private EngagementPanelPresentationConfigs engagementPanelPresentationConfigs;

	@SerializedName("globalConfiguration")
	private GlobalConfiguration globalConfiguration;

	public Identifier getIdentifier(){
		return identifier;
	}

	public EngagementPanelPresentationConfigs getEngagementPanelPresentationConfigs(){
		return engagementPanelPresentationConfigs;
	}

	public GlobalConfiguration getGlobalConfiguration(){
		return globalConfiguration;
	}
}
