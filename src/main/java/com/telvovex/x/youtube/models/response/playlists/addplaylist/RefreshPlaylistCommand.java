/*
 * Gson-mapped command carrying just one list id string from the listId key.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class RefreshPlaylistCommand {

	@SerializedName("listId")
	private String listId;

	public String getListId() {
		return listId;
	}
}
