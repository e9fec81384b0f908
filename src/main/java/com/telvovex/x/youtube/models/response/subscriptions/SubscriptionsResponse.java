/*
 * Root of the subscriptions guide response, holding a context block, a tracking string and the
 * top-level ItemsItem list from which the guide tree is walked.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionsResponse{

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("responseContext")
	private ResponseContext responseContext;

	/**
	 * Null when the items key is absent, so check it before iterating.
	 */
	@SerializedName("items")
	private List<ItemsItem> items;

	public String getTrackingParams() {
		return trackingParams;
	}

	public ResponseContext getResponseContext() {
		return responseContext;
	}

	public List<ItemsItem> getItems() {
		return items;
	}
}
