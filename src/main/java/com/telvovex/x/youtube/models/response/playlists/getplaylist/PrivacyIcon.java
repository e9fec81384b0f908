/*
 * Holds the icon type name for a playlist's privacy setting.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class PrivacyIcon{

	@SerializedName("iconType")
	private String iconType;

	public String getIconType(){
		return iconType;
	}
}
