/*
 * A section's contents list, whose ContentsItem entries can hold a shelfRenderer in turn.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemSectionRenderer{

	@SerializedName("contents")
	private List<ContentsItem> contents;

	public List<ContentsItem> getContents(){
		return contents;
	}
}
