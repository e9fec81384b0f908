package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for response context extension data, holding one boolean that defaults to false when
 * the key is absent.
 */
public class WebResponseContextExtensionData{

	@SerializedName("hasDecorated")
	private boolean hasDecorated;

	public boolean isHasDecorated(){
		return hasDecorated;
	}
}
