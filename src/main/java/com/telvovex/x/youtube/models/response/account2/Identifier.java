/*
 * Gson model that holds the tag string, null when the key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Identifier{

	@SerializedName("tag")
	private String tag;

	public String getTag(){
		return tag;
	}
}
