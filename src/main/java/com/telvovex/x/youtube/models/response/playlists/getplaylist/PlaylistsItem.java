/*
 * One element of AddToPlaylistRenderer's playlists list, wrapping a single
 * PlaylistAddToOptionRenderer for that playlist.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class PlaylistsItem{

	@SerializedName("playlistAddToOptionRenderer")
	private PlaylistAddToOptionRenderer playlistAddToOptionRenderer;

	public PlaylistAddToOptionRenderer getPlaylistAddToOptionRenderer(){
		return playlistAddToOptionRenderer;
	}
}
