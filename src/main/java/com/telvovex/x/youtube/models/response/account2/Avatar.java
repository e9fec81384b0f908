/*
 * Gson model that pairs accessibility data with a list of thumbnails. getThumbnails returns the
 * stored list itself, or null if the key was absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Avatar{

	@SerializedName("accessibility")
	private Accessibility accessibility;

	@SerializedName("thumbnails")
	private List<ThumbnailsItem> thumbnails;

	public Accessibility getAccessibility(){
		return accessibility;
	}

	public List<ThumbnailsItem> getThumbnails(){
		return thumbnails;
	}
}
