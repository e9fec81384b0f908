/*
 * Holds the accessibility label string, null when the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class AccessibilityData{

	@SerializedName("label")
	private String label;

	public String getLabel() {
		return label;
	}
}
