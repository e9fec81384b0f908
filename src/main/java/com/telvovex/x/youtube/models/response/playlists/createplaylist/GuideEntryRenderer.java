/*
 * Describes one guide entry as Gson reads it: an Icon, a FormattedTitle, EntryData holding the
 * entry id, a navigation endpoint and a tracking string.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class GuideEntryRenderer{

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("formattedTitle")
	private FormattedTitle formattedTitle;

	@SerializedName("entryData")
	private EntryData entryData;

	/**
	 * Nested objects stay null for absent keys, so chained getters need a null check at each step.
	 */
	@SerializedName("navigationEndpoint")
	private NavigationEndpoint navigationEndpoint;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams(){
		return trackingParams;
	}

	public Icon getIcon(){
		return icon;
	}

	public EntryData getEntryData(){
		return entryData;
	}

	public NavigationEndpoint getNavigationEndpoint(){
		return navigationEndpoint;
	}

	public FormattedTitle getFormattedTitle(){
		return formattedTitle;
	}
}
