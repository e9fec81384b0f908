/*
 * Models one navigation guide entry as read from JSON, combining display data such as the title,
 * icon or thumbnail, badges and accessibility label with navigation and service endpoints and
 * tracking strings. Nested objects stay null when their keys are absent, so callers walk each path
 * with null checks before reading deeper values.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class GuideEntryRenderer{

	/**
	 * Opaque tracking string carried through unchanged.
	 */
	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("targetId")
	private String targetId;

	@SerializedName("accessibility")
	private Accessibility accessibility;

	/**
	 * Bound from the isPrimary key; because the field name itself starts with is, the getter is
	 * named isIsPrimary. A missing key reads as false.
	 */
	@SerializedName("isPrimary")
	private boolean isPrimary;

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("navigationEndpoint")
	private NavigationEndpoint navigationEndpoint;

	@SerializedName("formattedTitle")
	private FormattedTitle formattedTitle;

	@SerializedName("serviceEndpoint")
	private ServiceEndpoint serviceEndpoint;

	@SerializedName("entryData")
	private EntryData entryData;

	@SerializedName("badges")
	private Badges badges;

	/**
	 * Kept as a raw string; no set of allowed values is checked here.
	 */
	@SerializedName("presentationStyle")
	private String presentationStyle;

	@SerializedName("thumbnail")
	private Thumbnail thumbnail;

	public String getTrackingParams() {
		return trackingParams;
	}

	public String getTargetId() {
		return targetId;
	}

	public Accessibility getAccessibility() {
		return accessibility;
	}

	public boolean isIsPrimary() {
		return isPrimary;
	}

	public Icon getIcon() {
		return icon;
	}

	public NavigationEndpoint getNavigationEndpoint() {
		return navigationEndpoint;
	}

	public FormattedTitle getFormattedTitle() {
		return formattedTitle;
	}

	public ServiceEndpoint getServiceEndpoint() {
		return serviceEndpoint;
	}

	public EntryData getEntryData() {
		return entryData;
	}

	public Badges getBadges() {
		return badges;
	}

	public Thumbnail getThumbnail() {
		return thumbnail;
	}

	public String getPresentationStyle() {
		return presentationStyle;
	}
}
