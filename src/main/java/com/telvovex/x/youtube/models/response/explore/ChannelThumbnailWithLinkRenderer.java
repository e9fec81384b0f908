/*
 * Holds the thumbnail of a channel link renderer, reached from a video entry's
 * channelThumbnailSupportedRenderers.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class ChannelThumbnailWithLinkRenderer{

	@SerializedName("thumbnail")
	private Thumbnail thumbnail;

	public Thumbnail getThumbnail(){
		return thumbnail;
	}
}
