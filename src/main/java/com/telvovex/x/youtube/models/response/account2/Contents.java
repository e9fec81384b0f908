/*
 * Gson model that holds twoColumnBrowseResultsRenderer, the object reached by
 * AccountInfoResponse.getContents; it is null if the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Contents{

	@SerializedName("twoColumnBrowseResultsRenderer")
	private TwoColumnBrowseResultsRenderer twoColumnBrowseResultsRenderer;

	public TwoColumnBrowseResultsRenderer getTwoColumnBrowseResultsRenderer(){
		return twoColumnBrowseResultsRenderer;
	}
}
