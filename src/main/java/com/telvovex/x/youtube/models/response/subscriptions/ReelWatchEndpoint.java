/*
 * Describes a reel watch target as an optional overlay plus opaque strings for player params,
 * input type, params and sequence provider.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ReelWatchEndpoint{

	@SerializedName("overlay")
	private Overlay overlay;

	/**
	 * Passed through as a string; nothing here parses or validates it.
	 */
	@SerializedName("playerParams")
	private String playerParams;

	@SerializedName("inputType")
	private String inputType;

	@SerializedName("params")
	private String params;

	@SerializedName("sequenceProvider")
	private String sequenceProvider;

	public Overlay getOverlay() {
		return overlay;
	}

	public String getPlayerParams() {
		return playerParams;
	}

	public String getInputType() {
		return inputType;
	}

	public String getParams() {
		return params;
	}

	public String getSequenceProvider() {
		return sequenceProvider;
	}
}
