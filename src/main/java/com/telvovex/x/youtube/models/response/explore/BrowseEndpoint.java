/*
 * Maps just the browseId of a browse link; other keys are ignored.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class BrowseEndpoint{

	@SerializedName("browseId")
	private String browseId;

	public String getBrowseId(){
		return browseId;
	}
}
