/*
 * Gson holder for one section entry that may carry a toggle item renderer, a multi-page menu
 * section renderer, or both. Whichever key the JSON omits stays null, so callers must check each
 * getter.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SectionsItem{

	@SerializedName("toggleItemRenderer")
	private ToggleItemRenderer toggleItemRenderer;

	@SerializedName("multiPageMenuSectionRenderer")
	private MultiPageMenuSectionRenderer multiPageMenuSectionRenderer;

	public MultiPageMenuSectionRenderer getMultiPageMenuSectionRenderer(){
		return multiPageMenuSectionRenderer;
	}

	public ToggleItemRenderer getToggleItemRenderer(){
		return toggleItemRenderer;
	}
}
