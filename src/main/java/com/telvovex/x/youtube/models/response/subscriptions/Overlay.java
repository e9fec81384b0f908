/*
 * Wraps the reel player overlay renderer of a reel watch endpoint; null when that key is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class Overlay{

	@SerializedName("reelPlayerOverlayRenderer")
	private ReelPlayerOverlayRenderer reelPlayerOverlayRenderer;

	public ReelPlayerOverlayRenderer getReelPlayerOverlayRenderer() {
		return reelPlayerOverlayRenderer;
	}
}
