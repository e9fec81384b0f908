package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the browse answer for one explore category (browseId FEtrending).
 */
public class ExploreResponse{

	@SerializedName("contents")
	private Contents contents;

	public Contents getContents(){
		return contents;
	}
}
