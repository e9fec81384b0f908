/*
 * Holds the feedback bucket name of an action, null when absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class SendFeedbackAction{

	@SerializedName("bucket")
	private String bucket;

	public String getBucket() {
		return bucket;
	}
}
