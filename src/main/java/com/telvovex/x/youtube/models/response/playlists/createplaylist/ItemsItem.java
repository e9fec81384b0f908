/*
 * One element of AddToGuideSectionAction's item list, wrapping a single GuideEntryRenderer that is
 * null if the key is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideEntryRenderer getGuideEntryRenderer(){
		return guideEntryRenderer;
	}
}
