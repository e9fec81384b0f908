/*
 * A titled guide section holding an ItemsItem list; since ItemsItem can itself hold a
 * GuideSectionRenderer, sections nest as deep as the JSON goes.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideSectionRenderer{

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("formattedTitle")
	private FormattedTitle formattedTitle;

	/**
	 * Null, not empty, when the items key is absent.
	 */
	@SerializedName("items")
	private List<ItemsItem> items;

	public String getTrackingParams() {
		return trackingParams;
	}

	public List<ItemsItem> getItems() {
		return items;
	}

	public FormattedTitle getFormattedTitle() {
		return formattedTitle;
	}
}
