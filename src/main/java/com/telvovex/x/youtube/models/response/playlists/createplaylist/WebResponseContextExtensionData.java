/*
 * Holds one flag from the hasDecorated key; because it is a primitive, it reads false when the key
 * is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class WebResponseContextExtensionData{

	@SerializedName("hasDecorated")
	private boolean hasDecorated;

	public boolean isHasDecorated(){
		return hasDecorated;
	}
}
