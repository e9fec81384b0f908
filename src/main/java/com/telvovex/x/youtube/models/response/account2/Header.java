/*
 * Gson model that wraps ItemSectionHeaderRenderer and is the object ItemSectionRenderer.getHeader
 * returns; it is null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Header{

	@SerializedName("itemSectionHeaderRenderer")
	private ItemSectionHeaderRenderer itemSectionHeaderRenderer;

	public ItemSectionHeaderRenderer getItemSectionHeaderRenderer(){
		return itemSectionHeaderRenderer;
	}
}
