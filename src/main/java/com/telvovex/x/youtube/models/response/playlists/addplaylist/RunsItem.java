/*
 * Gson-mapped single text run; its text is null if the key is missing.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class RunsItem {

	@SerializedName("text")
	private String text;

	public String getText() {
		return text;
	}
}
