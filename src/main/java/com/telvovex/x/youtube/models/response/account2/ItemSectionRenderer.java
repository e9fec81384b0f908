/*
 * Gson model of a section with a Header, tracking parameters and a ContentsItem list. getContents
 * returns the stored list itself, or null when the key is missing.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemSectionRenderer{

	@SerializedName("contents")
	private List<ContentsItem> contents;

	@SerializedName("header")
	private Header header;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams(){
		return trackingParams;
	}

	public List<ContentsItem> getContents(){
		return contents;
	}

	public Header getHeader(){
		return header;
	}
}
