/*
 * Holds the playlistEditEndpoint for adding the video; RemoveFromPlaylistServiceEndpoint has the
 * same shape for removal.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class AddToPlaylistServiceEndpoint{

	@SerializedName("playlistEditEndpoint")
	private PlaylistEditEndpoint playlistEditEndpoint;

	public PlaylistEditEndpoint getPlaylistEditEndpoint(){
		return playlistEditEndpoint;
	}
}
