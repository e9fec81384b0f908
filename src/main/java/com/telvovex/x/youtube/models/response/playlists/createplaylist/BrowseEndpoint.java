/*
 * Holds a single browse identifier string, which is null when the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class BrowseEndpoint{

	@SerializedName("browseId")
	private String browseId;

	public String getBrowseId(){
		return browseId;
	}
}
