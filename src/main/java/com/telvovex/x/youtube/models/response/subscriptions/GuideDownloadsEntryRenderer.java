/*
 * Wraps the entry renderer of a downloads guide item together with a show flag.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class GuideDownloadsEntryRenderer{

	/**
	 * A missing key reads as false.
	 */
	@SerializedName("alwaysShow")
	private boolean alwaysShow;

	@SerializedName("entryRenderer")
	private EntryRenderer entryRenderer;

	public EntryRenderer getEntryRenderer() {
		return entryRenderer;
	}

	public boolean isAlwaysShow() {
		return alwaysShow;
	}
}
