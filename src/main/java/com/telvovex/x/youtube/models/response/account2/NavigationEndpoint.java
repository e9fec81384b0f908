/*
 * Gson model of a navigation target: command metadata and click tracking parameters, plus four
 * sub-endpoint keys (createChannelEndpoint, urlEndpoint, browseEndpoint, uploadEndpoint). Each
 * sub-endpoint the JSON omits stays null, so a caller finds the target by testing which getters
 * return non-null. Nothing here stops several from being set at once.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class NavigationEndpoint{

	@SerializedName("commandMetadata")
	private CommandMetadata commandMetadata;

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("createChannelEndpoint")
	private CreateChannelEndpoint createChannelEndpoint;

	@SerializedName("urlEndpoint")
	private UrlEndpoint urlEndpoint;

	@SerializedName("browseEndpoint")
	private BrowseEndpoint browseEndpoint;

	@SerializedName("uploadEndpoint")
	private UploadEndpoint uploadEndpoint;

	public CreateChannelEndpoint getCreateChannelEndpoint(){
		return createChannelEndpoint;
	}

	public CommandMetadata getCommandMetadata(){
		return commandMetadata;
	}

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	public UrlEndpoint getUrlEndpoint(){
		return urlEndpoint;
	}

	public BrowseEndpoint getBrowseEndpoint(){
		return browseEndpoint;
	}

	public UploadEndpoint getUploadEndpoint(){
		return uploadEndpoint;
	}
}
