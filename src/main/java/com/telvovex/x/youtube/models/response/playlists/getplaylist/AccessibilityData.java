/*
 * Holds an accessibility label string read from the label key.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class AccessibilityData{

	@SerializedName("label")
	private String label;

	public String getLabel(){
		return label;
	}
}
