/*
 * Besides the tracking string and command metadata, it maps createPlaylistServiceEndpoint; each
 * missing key leaves its field null.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class ServiceEndpoint{

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("commandMetadata")
	private CommandMetadata commandMetadata;

	@SerializedName("createPlaylistServiceEndpoint")
	private CreatePlaylistServiceEndpoint createPlaylistServiceEndpoint;
}
