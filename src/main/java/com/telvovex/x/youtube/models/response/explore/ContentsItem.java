package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

/**
 * A section (itemSectionRenderer) or an entry inside one (shelfRenderer), as both lists hold
 * this type.
 */
public class ContentsItem{

	@SerializedName("itemSectionRenderer")
	private ItemSectionRenderer itemSectionRenderer;

	@SerializedName("shelfRenderer")
	private ShelfRenderer shelfRenderer;

	public ItemSectionRenderer getItemSectionRenderer(){
		return itemSectionRenderer;
	}

	public ShelfRenderer getShelfRenderer(){
		return shelfRenderer;
	}
}
