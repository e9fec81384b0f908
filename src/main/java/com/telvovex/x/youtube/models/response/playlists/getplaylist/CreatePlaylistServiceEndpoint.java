/*
 * Lists the video id strings for a create-playlist call; the getter returns the stored list
 * itself.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreatePlaylistServiceEndpoint{

	@SerializedName("videoIds")
	private List<String> videoIds;

	public List<String> getVideoIds(){
		return videoIds;
	}
}
