/*
 * Gson-mapped wrapper whose only content is the button renderer object under the buttonRenderer
 * key.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class ActionButton {

	@SerializedName("buttonRenderer")
	private ButtonRenderer buttonRenderer;

	public ButtonRenderer getButtonRenderer() {
		return buttonRenderer;
	}
}
