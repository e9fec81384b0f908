/*
 * Gson model of a button in the add-to-playlist reply; isDisabled becomes false when its key is
 * absent, while the object and string fields stay null.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class ButtonRenderer{

	@SerializedName("style")
	private String style;

	@SerializedName("size")
	private String size;

	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("text")
	private Text text;

	@SerializedName("serviceEndpoint")
	private ServiceEndpoint serviceEndpoint;

	@SerializedName("trackingParams")
	private String trackingParams;
}
