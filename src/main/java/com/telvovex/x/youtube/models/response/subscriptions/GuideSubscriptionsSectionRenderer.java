/*
 * A titled guide section for subscriptions, shaped like GuideSectionRenderer but also carrying
 * handler strings and a sort value.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideSubscriptionsSectionRenderer{

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("formattedTitle")
	private FormattedTitle formattedTitle;

	/**
	 * Elements keep the order of the JSON array.
	 */
	@SerializedName("items")
	private List<ItemsItem> items;

	@SerializedName("handlerDatas")
	private List<String> handlerDatas;

	/**
	 * Raw sort string from the JSON; no ordering is applied to the items here.
	 */
	@SerializedName("sort")
	private String sort;

	public String getTrackingParams() {
		return trackingParams;
	}

	public List<String> getHandlerDatas() {
		return handlerDatas;
	}

	public String getSort() {
		return sort;
	}

	public List<ItemsItem> getItems() {
		return items;
	}

	public FormattedTitle getFormattedTitle() {
		return formattedTitle;
	}
}
