package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class HotkeyDialogSectionOptionRenderer{

	@SerializedName("label")
	private Label label;

	@SerializedName("hotkey")
	private String hotkey;

	@SerializedName("hotkeyAccessibilityLabel")
	private HotkeyAccessibilityLabel hotkeyAccessibilityLabel;

	public Label getLabel(){
		return label;
	}

	public String getHotkey(){
		return hotkey;
	}

	public HotkeyAccessibilityLabel getHotkeyAccessibilityLabel(){
		return hotkeyAccessibilityLabel;
	}
}
