package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a playlist edit (playlistEditEndpoint.actions) or of AddToPlaylistRenderer.actions.
 * The edit entries are sent back unchanged in AddToPlaylistRequest.actions, so every key of an
 * edit action is declared here; Gson leaves out the ones that are null.
 */
public class ActionsItem{

	@SerializedName("action")
	private String action;

	@SerializedName("addedVideoId")
	private String addedVideoId;

	@SerializedName("removedVideoId")
	private String removedVideoId;

	@SerializedName("addToPlaylistCreateRenderer")
	private AddToPlaylistCreateRenderer addToPlaylistCreateRenderer;
}
