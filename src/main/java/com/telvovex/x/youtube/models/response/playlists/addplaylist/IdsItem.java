/*
 * Gson-mapped pair of a channel id and a playlist id from one ids array element; each is null when
 * its key is missing.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class IdsItem {

	@SerializedName("externalChannelId")
	private String externalChannelId;

	@SerializedName("playlistId")
	private String playlistId;

	public String getExternalChannelId() {
		return externalChannelId;
	}

	public String getPlaylistId() {
		return playlistId;
	}
}
