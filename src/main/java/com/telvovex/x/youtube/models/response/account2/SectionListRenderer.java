/*
 * Gson model for a list of content sections plus a tracking string.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionListRenderer{

	/**
	 * Sections are kept in JSON order, and the list is null if the key is absent.
	 */
	@SerializedName("contents")
	private List<ContentsItem> contents;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams(){
		return trackingParams;
	}

	public List<ContentsItem> getContents(){
		return contents;
	}
}
