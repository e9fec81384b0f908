/*
 * Gson-mapped endpoint naming a playlist id, an opaque params string and a list of ActionsItem
 * entries, the same element type used for the response's top-level actions.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaylistEditEndpoint {

	@SerializedName("actions")
	private List<ActionsItem> actions;

	@SerializedName("playlistId")
	private String playlistId;

	@SerializedName("params")
	private String params;

	public String getPlaylistId() {
		return playlistId;
	}

	public String getParams() {
		return params;
	}

	public List<ActionsItem> getActions() {
		return actions;
	}
}
