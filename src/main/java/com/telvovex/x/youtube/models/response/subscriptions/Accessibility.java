/*
 * Wraps the accessibilityData object of a guide entry; it is null when that key is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class Accessibility{

	@SerializedName("accessibilityData")
	private AccessibilityData accessibilityData;

	public AccessibilityData getAccessibilityData() {
		return accessibilityData;
	}
}
