package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class NavigationEndpoint{

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("commandMetadata")
	private CommandMetadata commandMetadata;

	@SerializedName("browseEndpoint")
	private BrowseEndpoint browseEndpoint;

	@SerializedName("reelWatchEndpoint")
	private ReelWatchEndpoint reelWatchEndpoint;

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	public CommandMetadata getCommandMetadata(){
		return commandMetadata;
	}

	public BrowseEndpoint getBrowseEndpoint(){
		return browseEndpoint;
	}

	public ReelWatchEndpoint getReelWatchEndpoint(){
		return reelWatchEndpoint;
	}
}
