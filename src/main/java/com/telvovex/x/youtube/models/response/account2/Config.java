/*
 * Gson model that nests WebSearchboxConfig under webSearchboxConfig; the getter returns null when
 * that key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Config{

	@SerializedName("webSearchboxConfig")
	private WebSearchboxConfig webSearchboxConfig;

	public WebSearchboxConfig getWebSearchboxConfig(){
		return webSearchboxConfig;
	}
}
