/*
 * Gson holder for a subtitle given as a single simpleText string, null when absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class Subtitle{

	@SerializedName("simpleText")
	private String simpleText;

	public String getSimpleText(){
		return simpleText;
	}
}
