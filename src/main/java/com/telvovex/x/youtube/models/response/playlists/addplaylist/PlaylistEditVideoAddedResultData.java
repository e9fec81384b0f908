/*
 * Gson-mapped result for one added video, giving both the video id and a separate setVideoId
 * string.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class PlaylistEditVideoAddedResultData {

	/**
	 * Distinct from videoId; both are kept exactly as received.
	 */
	@SerializedName("setVideoId")
	private String setVideoId;

	@SerializedName("videoId")
	private String videoId;

	public String getVideoId() {
		return videoId;
	}

	public String getSetVideoId() {
		return setVideoId;
	}
}
