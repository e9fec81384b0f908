/*
 * One playlist option in the add-to-playlist list as Gson fills it: playlist id, title, privacy
 * string and icon, a containsSelectedVideos string, a tracking string, and the add and remove
 * service endpoints.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class PlaylistAddToOptionRenderer{

	@SerializedName("addToPlaylistServiceEndpoint")
	private AddToPlaylistServiceEndpoint addToPlaylistServiceEndpoint;

	/**
	 * This is kept as a String, not a boolean, so callers compare it against the exact text the
	 * server sends instead of testing it directly.
	 */
	@SerializedName("containsSelectedVideos")
	private String containsSelectedVideos;

	@SerializedName("removeFromPlaylistServiceEndpoint")
	private RemoveFromPlaylistServiceEndpoint removeFromPlaylistServiceEndpoint;

	@SerializedName("playlistId")
	private String playlistId;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("privacy")
	private String privacy;

	@SerializedName("privacyIcon")
	private PrivacyIcon privacyIcon;

	@SerializedName("title")
	private Title title;

	public String getPlaylistId(){
		return playlistId;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public AddToPlaylistServiceEndpoint getAddToPlaylistServiceEndpoint(){
		return addToPlaylistServiceEndpoint;
	}

	public RemoveFromPlaylistServiceEndpoint getRemoveFromPlaylistServiceEndpoint(){
		return removeFromPlaylistServiceEndpoint;
	}

	public String getContainsSelectedVideos(){
		return containsSelectedVideos;
	}

	public PrivacyIcon getPrivacyIcon(){
		return privacyIcon;
	}

	public String getPrivacy(){
		return privacy;
	}

	public Title getTitle(){
		return title;
	}
}
