/*
 * The privacy field of the create-playlist form, wrapping the DropdownRenderer that lists the
 * options.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class PrivacyInput{

	@SerializedName("dropdownRenderer")
	private DropdownRenderer dropdownRenderer;

	public DropdownRenderer getDropdownRenderer(){
		return dropdownRenderer;
	}
}
