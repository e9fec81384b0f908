/*
 * One item in an expanded shelf; getVideoRenderer returns null for items of other kinds.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("videoRenderer")
	private VideoRenderer videoRenderer;

	public VideoRenderer getVideoRenderer(){
		return videoRenderer;
	}
}
