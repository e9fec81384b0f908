/*
 * Top of the explore reply under contents; the path continues through
 * twoColumnBrowseResultsRenderer, tabs and tabRenderer down to the videos.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class Contents{

	@SerializedName("twoColumnBrowseResultsRenderer")
	private TwoColumnBrowseResultsRenderer twoColumnBrowseResultsRenderer;

	public TwoColumnBrowseResultsRenderer getTwoColumnBrowseResultsRenderer(){
		return twoColumnBrowseResultsRenderer;
	}
}
