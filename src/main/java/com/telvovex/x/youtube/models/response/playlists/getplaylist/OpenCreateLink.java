/*
 * The link in the create-playlist form that opens it, held as a CompactLinkRenderer.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class OpenCreateLink{

	@SerializedName("compactLinkRenderer")
	private CompactLinkRenderer compactLinkRenderer;

	public CompactLinkRenderer getCompactLinkRenderer(){
		return compactLinkRenderer;
	}
}
