/*
 * Wraps the webCommandMetadata object; with no import, its WebCommandMetadata type resolves to the
 * one in this package, not the playlist one.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class CommandMetadata{

	@SerializedName("webCommandMetadata")
	private WebCommandMetadata webCommandMetadata;

	public WebCommandMetadata getWebCommandMetadata() {
		return webCommandMetadata;
	}
}
