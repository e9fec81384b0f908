/*
 * Top of the create-playlist reply as Gson builds it, holding the new playlist id, the ActionsItem
 * list, a tracking string and the response context.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateNewPlaylistResponse{

	@SerializedName("playlistId")
	private String playlistId;

	/**
	 * This is null, not empty, when the reply has no actions key.
	 */
	@SerializedName("actions")
	private List<ActionsItem> actions;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("responseContext")
	private ResponseContext responseContext;

	public String getPlaylistId(){
		return playlistId;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public ResponseContext getResponseContext(){
		return responseContext;
	}

	public List<ActionsItem> getActions(){
		return actions;
	}
}
