/*
 * Maps the label key of an accessibility object, null when absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class Accessibility{

	@SerializedName("label")
	private String label;
}
