/*
 * Gson wrapper for one section of a hotkey dialog, holding its section renderer, or null when the
 * key is absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class SectionsItem{

	@SerializedName("hotkeyDialogSectionRenderer")
	private HotkeyDialogSectionRenderer hotkeyDialogSectionRenderer;

	public HotkeyDialogSectionRenderer getHotkeyDialogSectionRenderer(){
		return hotkeyDialogSectionRenderer;
	}
}
