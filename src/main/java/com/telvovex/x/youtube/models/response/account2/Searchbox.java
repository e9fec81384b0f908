/*
 * Gson wrapper whose single key holds the search box renderer, which is null when that key is
 * absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Searchbox{

	@SerializedName("fusionSearchboxRenderer")
	private FusionSearchboxRenderer fusionSearchboxRenderer;

	public FusionSearchboxRenderer getFusionSearchboxRenderer(){
		return fusionSearchboxRenderer;
	}
}
