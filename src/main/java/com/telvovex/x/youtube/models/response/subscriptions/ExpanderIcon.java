/*
 * Holds the icon type name of the expand control, null when absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ExpanderIcon{

	@SerializedName("iconType")
	private String iconType;

	public String getIconType() {
		return iconType;
	}
}
