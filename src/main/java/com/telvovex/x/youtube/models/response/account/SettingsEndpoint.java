/*
 * Gson holder for an endpoint with an application settings endpoint, plus the same command
 * metadata and click tracking string pair that ServiceEndpoint carries.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SettingsEndpoint{

	@SerializedName("applicationSettingsEndpoint")
	private ApplicationSettingsEndpoint applicationSettingsEndpoint;

	@SerializedName("commandMetadata")
	private CommandMetadata commandMetadata;

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	public CommandMetadata getCommandMetadata(){
		return commandMetadata;
	}

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	/**
	 * Null when the JSON omits the applicationSettingsEndpoint key.
	 */
	public ApplicationSettingsEndpoint getApplicationSettingsEndpoint() {
		return applicationSettingsEndpoint;
	}
}
