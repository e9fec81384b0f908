/*
 * Names a playlist id and holds a list of ActionsItem entries bound with it; both are null when
 * absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistEditEndpoint{

	@SerializedName("playlistId")
	private String playlistId;

	@SerializedName("actions")
	private List<ActionsItem> actions;

	public String getPlaylistId(){
		return playlistId;
	}

	public List<ActionsItem> getActions(){
		return actions;
	}
}
