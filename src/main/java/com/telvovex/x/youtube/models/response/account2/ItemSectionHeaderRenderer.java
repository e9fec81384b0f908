/*
 * Gson model that pairs a Title with a Subtitle and is returned by
 * Header.getItemSectionHeaderRenderer; either is null when absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ItemSectionHeaderRenderer{

	@SerializedName("subtitle")
	private Subtitle subtitle;

	@SerializedName("title")
	private Title title;

	public Subtitle getSubtitle(){
		return subtitle;
	}

	public Title getTitle(){
		return title;
	}
}
