/*
 * Gson-mapped element of the playlistEditResults array; its only field is the added-video result,
 * null when the element has no playlistEditVideoAddedResultData key.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class PlaylistEditResultsItem {

	@SerializedName("playlistEditVideoAddedResultData")
	private PlaylistEditVideoAddedResultData playlistEditVideoAddedResultData;

	public PlaylistEditVideoAddedResultData getPlaylistEditVideoAddedResultData() {
		return playlistEditVideoAddedResultData;
	}
}
