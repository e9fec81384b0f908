/*
 * Gson holder for one bucket string; getBucket returns null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SendFeedbackAction{

	@SerializedName("bucket")
	private String bucket;

	public String getBucket(){
		return bucket;
	}
}
