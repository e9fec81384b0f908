/*
 * Gson-mapped holder of a single hasDecorated flag, which reads false when the key is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class WebResponseContextExtensionData {

	@SerializedName("hasDecorated")
	private boolean hasDecorated;

	public boolean isHasDecorated() {
		return hasDecorated;
	}
}
