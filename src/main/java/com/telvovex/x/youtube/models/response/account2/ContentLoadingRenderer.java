/*
 * Gson model for the useSpinner flag; a missing key reads as false.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ContentLoadingRenderer{

	@SerializedName("useSpinner")
	private boolean useSpinner;

	public boolean isUseSpinner(){
		return useSpinner;
	}
}
