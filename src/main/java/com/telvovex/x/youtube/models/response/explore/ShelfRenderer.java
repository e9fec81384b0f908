/*
 * A shelf whose content holds the expandedShelfContentsRenderer with the video items.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class ShelfRenderer{

	@SerializedName("content")
	private Content content;

	public Content getContent(){
		return content;
	}
}
