/*
 * Gson model that nests AccessibilityData under accessibilityData; the getter returns null when
 * the JSON omits it.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class HotkeyAccessibilityLabel{

	@SerializedName("accessibilityData")
	private AccessibilityData accessibilityData;

	public AccessibilityData getAccessibilityData(){
		return accessibilityData;
	}
}
