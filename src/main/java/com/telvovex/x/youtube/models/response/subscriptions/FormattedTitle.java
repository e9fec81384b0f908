/*
 * Holds a title as one plain string from the simpleText key, null when absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class FormattedTitle{

	@SerializedName("simpleText")
	private String simpleText;

	public String getSimpleText() {
		return simpleText;
	}
}
