/*
 * Holds an icon type name string that Gson reads from the iconType key.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class Icon{

	@SerializedName("iconType")
	private String iconType;

	public String getIconType(){
		return iconType;
	}
}
