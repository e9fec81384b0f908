/*
 * One element of PrivatePlaylistsResponse's contents list, holding the AddToPlaylistRenderer that
 * carries the playlists.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class ContentsItem{

	@SerializedName("addToPlaylistRenderer")
	private AddToPlaylistRenderer addToPlaylistRenderer;

	public AddToPlaylistRenderer getAddToPlaylistRenderer(){
		return addToPlaylistRenderer;
	}
}
