package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

/**
 * Serves both tabRenderer.content (sectionListRenderer) and shelfRenderer.content
 * (expandedShelfContentsRenderer); the key that is absent stays null.
 */
public class Content{

	@SerializedName("sectionListRenderer")
	private SectionListRenderer sectionListRenderer;

	@SerializedName("expandedShelfContentsRenderer")
	private ExpandedShelfContentsRenderer expandedShelfContentsRenderer;

	public SectionListRenderer getSectionListRenderer(){
		return sectionListRenderer;
	}

	public ExpandedShelfContentsRenderer getExpandedShelfContentsRenderer(){
		return expandedShelfContentsRenderer;
	}
}
