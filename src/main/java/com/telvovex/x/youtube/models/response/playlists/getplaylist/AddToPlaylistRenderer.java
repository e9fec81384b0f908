/*
 * Main body of the add-to-playlist reply, listing PlaylistsItem entries alongside a list of
 * ActionsItem entries; either list is null if absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddToPlaylistRenderer{

	@SerializedName("playlists")
	private List<PlaylistsItem> playlists;

	@SerializedName("actions")
	private List<ActionsItem> actions;

	public List<PlaylistsItem> getPlaylists(){
		return playlists;
	}

	public List<ActionsItem> getActions(){
		return actions;
	}
}
