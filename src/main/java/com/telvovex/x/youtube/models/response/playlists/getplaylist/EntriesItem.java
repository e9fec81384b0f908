/*
 * One option of DropdownRenderer's entries, wrapping the PrivacyDropdownItemRenderer that holds
 * its label, icon, value and selection flag.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class EntriesItem{

	@SerializedName("privacyDropdownItemRenderer")
	private PrivacyDropdownItemRenderer privacyDropdownItemRenderer;

	public PrivacyDropdownItemRenderer getPrivacyDropdownItemRenderer(){
		return privacyDropdownItemRenderer;
	}
}
