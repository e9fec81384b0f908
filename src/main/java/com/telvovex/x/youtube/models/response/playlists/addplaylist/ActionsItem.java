/*
 * Gson-mapped entry of an actions array; Gson fills only the fields whose keys appear in a given
 * entry and leaves the rest null, so the non-null command object shows which kind of action the
 * entry carries.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class ActionsItem {

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	@SerializedName("runAttestationCommand")
	private RunAttestationCommand runAttestationCommand;

	@SerializedName("openPopupAction")
	private OpenPopupAction openPopupAction;

	@SerializedName("refreshPlaylistCommand")
	private RefreshPlaylistCommand refreshPlaylistCommand;

	/**
	 * Video id string, set only when the entry's JSON has a removedVideoId key.
	 */
	@SerializedName("removedVideoId")
	private String removedVideoId;

	/**
	 * Plain string with no enum behind it, so any value the JSON sends is kept as is.
	 */
	@SerializedName("action")
	private String action;

	public String getClickTrackingParams() {
		return clickTrackingParams;
	}

	public RunAttestationCommand getRunAttestationCommand() {
		return runAttestationCommand;
	}

	public OpenPopupAction getOpenPopupAction() {
		return openPopupAction;
	}

	public RefreshPlaylistCommand getRefreshPlaylistCommand() {
		return refreshPlaylistCommand;
	}

	public String getRemovedVideoId() {
		return removedVideoId;
	}

	public String getAction() {
		return action;
	}
}
