/*
 * Gson-mapped wrapper holding only the webCommandMetadata object; its getter yields null when that
 * key is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class CommandMetadata {

	@SerializedName("webCommandMetadata")
	private WebCommandMetadata webCommandMetadata;

	public WebCommandMetadata getWebCommandMetadata() {
		return webCommandMetadata;
	}
}
