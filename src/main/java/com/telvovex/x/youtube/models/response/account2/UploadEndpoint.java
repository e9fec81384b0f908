/*
 * Gson model for an upload endpoint with a single boolean flag, which reads false when the JSON
 * omits it.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class UploadEndpoint{

	@SerializedName("hack")
	private boolean hack;

	public boolean isHack(){
		return hack;
	}
}
