/*
 * Gson model of a compact link row: an icon, a title and a tracking string, each null when absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class CompactLinkRenderer{

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("title")
	private Title title;

	@SerializedName("trackingParams")
	private String trackingParams;
}
