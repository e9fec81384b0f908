/*
 * Top-level Gson target for the JSON body, tying together the response context, per-video edit
 * results and follow-up actions; nested objects map onto the sibling classes in this package by
 * their field types.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddToPlaylistResponse {

	@SerializedName("responseContext")
	private ResponseContext responseContext;

	/**
	 * One element per playlistEditResults entry in the JSON; null, not empty, when the key is
	 * absent.
	 */
	@SerializedName("playlistEditResults")
	private List<PlaylistEditResultsItem> playlistEditResults;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("actions")
	private List<ActionsItem> actions;

	/**
	 * Status kept as raw text, with no mapping to fixed values.
	 */
	@SerializedName("status")
	private String status;

	public List<PlaylistEditResultsItem> getPlaylistEditResults() {
		return playlistEditResults;
	}

	public String getTrackingParams() {
		return trackingParams;
	}

	public ResponseContext getResponseContext() {
		return responseContext;
	}

	public List<ActionsItem> getActions() {
		return actions;
	}

	public String getStatus() {
		return status;
	}
}
