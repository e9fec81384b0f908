/*
 * Holds the live broadcasting flag of a guide entry; a missing key reads as false.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class Badges{

	@SerializedName("liveBroadcasting")
	private boolean liveBroadcasting;

	public boolean isLiveBroadcasting() {
		return liveBroadcasting;
	}
}
