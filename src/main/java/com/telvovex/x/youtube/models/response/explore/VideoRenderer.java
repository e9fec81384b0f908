/*
 * Gson model of one video entry from an explore shelf, reached through ItemsItem. Each getter
 * returns its nested object as parsed, or null when the JSON omits that key, so callers must check
 * every step of a path such as title, then runs, then text.
 */
package com.telvovex.x.youtube.models.response.explore;

import com.google.gson.annotations.SerializedName;

public class VideoRenderer{

	@SerializedName("videoId")
	private String videoId;

	@SerializedName("thumbnail")
	private Thumbnail thumbnail;

	@SerializedName("title")
	private Title title;

	/**
	 * Its runs may carry a navigationEndpoint whose browseEndpoint gives a browseId.
	 */
	@SerializedName("ownerText")
	private OwnerText ownerText;

	/**
	 * These three hold ready-made display strings in simpleText rather than numbers or dates.
	 */
	@SerializedName("lengthText")
	private LengthText lengthText;

	@SerializedName("viewCountText")
	private ViewCountText viewCountText;

	@SerializedName("publishedTimeText")
	private PublishedTimeText publishedTimeText;

	@SerializedName("channelThumbnailSupportedRenderers")
	private ChannelThumbnailSupportedRenderers channelThumbnailSupportedRenderers;

	public String getVideoId(){
		return videoId;
	}

	public Thumbnail getThumbnail(){
		return thumbnail;
	}

	public Title getTitle(){
		return title;
	}

	public OwnerText getOwnerText(){
		return ownerText;
	}

	public LengthText getLengthText(){
		return lengthText;
	}

	public ViewCountText getViewCountText(){
		return viewCountText;
	}

	public PublishedTimeText getPublishedTimeText(){
		return publishedTimeText;
	}

	public ChannelThumbnailSupportedRenderers getChannelThumbnailSupportedRenderers(){
		return channelThumbnailSupportedRenderers;
	}
}
