/*
 * One element of an attestation command's id list, carrying an external channel id and a playlist
 * id; either may be null.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class IdsItem{

	@SerializedName("externalChannelId")
	private String externalChannelId;

	@SerializedName("playlistId")
	private String playlistId;

	public String getExternalChannelId(){
		return externalChannelId;
	}

	public String getPlaylistId(){
		return playlistId;
	}
}
