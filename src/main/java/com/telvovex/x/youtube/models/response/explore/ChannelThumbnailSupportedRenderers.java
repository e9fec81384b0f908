/*
 * Gson wrapper around the channelThumbnailWithLinkRenderer key of a video entry; the getter
 * returns null when that key is absent.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class ChannelThumbnailSupportedRenderers{

	@SerializedName("channelThumbnailWithLinkRenderer")
	private ChannelThumbnailWithLinkRenderer channelThumbnailWithLinkRenderer;

	public ChannelThumbnailWithLinkRenderer getChannelThumbnailWithLinkRenderer(){
		return channelThumbnailWithLinkRenderer;
	}
}
