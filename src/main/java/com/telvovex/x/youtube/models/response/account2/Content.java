/*
 * Gson model that holds two optional JSON keys, sectionListRenderer and contentLoadingRenderer.
 * Each absent key leaves its field null, so callers should null-check both getters.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Content{

	@SerializedName("sectionListRenderer")
	private SectionListRenderer sectionListRenderer;

	@SerializedName("contentLoadingRenderer")
	private ContentLoadingRenderer contentLoadingRenderer;

	public SectionListRenderer getSectionListRenderer(){
		return sectionListRenderer;
	}

	public ContentLoadingRenderer getContentLoadingRenderer(){
		return contentLoadingRenderer;
	}
}
