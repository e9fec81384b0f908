/*
 * Top of the playlist-list reply as Gson builds it: a contents list whose ContentsItem entries
 * lead to AddToPlaylistRenderer, plus a tracking string and a response context.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivatePlaylistsResponse{

	@SerializedName("contents")
	private List<ContentsItem> contents;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("responseContext")
	private ResponseContext responseContext;

	public String getTrackingParams(){
		return trackingParams;
	}

	public List<ContentsItem> getContents(){
		return contents;
	}

	public ResponseContext getResponseContext(){
		return responseContext;
	}
}
