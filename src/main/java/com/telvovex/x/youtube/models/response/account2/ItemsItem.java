/*
 * Gson model that wraps one CompactLinkRenderer, null when the compactLinkRenderer key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("compactLinkRenderer")
	private CompactLinkRenderer compactLinkRenderer;

	public CompactLinkRenderer getCompactLinkRenderer(){
		return compactLinkRenderer;
	}
}
