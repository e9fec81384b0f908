/*
 * Carries one text segment; the text is null when its key is missing.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class RunsItem{

	@SerializedName("text")
	private String text;

	public String getText() {
		return text;
	}
}
