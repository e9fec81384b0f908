/*
 * Gson model for one entry of an options list, with two renderer slots. A slot is null when its
 * key is absent from the JSON entry, so callers should check both.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class OptionsItem{

	@SerializedName("channelOptionsRenderer")
	private ChannelOptionsRenderer channelOptionsRenderer;

	@SerializedName("hotkeyDialogSectionOptionRenderer")
	private HotkeyDialogSectionOptionRenderer hotkeyDialogSectionOptionRenderer;

	public ChannelOptionsRenderer getChannelOptionsRenderer(){
		return channelOptionsRenderer;
	}

	public HotkeyDialogSectionOptionRenderer getHotkeyDialogSectionOptionRenderer(){
		return hotkeyDialogSectionOptionRenderer;
	}
}
