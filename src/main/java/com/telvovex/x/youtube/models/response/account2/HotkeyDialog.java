/*
 * Gson model that wraps a HotkeyDialogRenderer under the key hotkeyDialogRenderer; it is null when
 * that key is missing.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class HotkeyDialog{

	@SerializedName("hotkeyDialogRenderer")
	private HotkeyDialogRenderer hotkeyDialogRenderer;

	public HotkeyDialogRenderer getHotkeyDialogRenderer(){
		return hotkeyDialogRenderer;
	}
}
