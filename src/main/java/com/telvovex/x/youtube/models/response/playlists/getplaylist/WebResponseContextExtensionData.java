/*
 * Holds one flag from the response context extension data; a missing hasDecorated key reads as
 * false.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class WebResponseContextExtensionData{

	@SerializedName("hasDecorated")
	private boolean hasDecorated;

	public boolean isHasDecorated() {
		return hasDecorated;
	}
}
