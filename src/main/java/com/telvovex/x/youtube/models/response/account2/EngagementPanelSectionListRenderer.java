/*
 * Gson model that pairs an Identifier, whose getTag gives the tag string, with the Content it
 * holds; either stays null when absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class EngagementPanelSectionListRenderer{

	@SerializedName("identifier")
	private Identifier identifier;

	@SerializedName("content")
	private Content content;

	public Identifier getIdentifier(){
		return identifier;
	}

	public Content getContent(){
		return content;
	}
}
