package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotkeyDialogSectionRenderer{

	@SerializedName("title")
	private Title title;

	@SerializedName("options")
	private List<OptionsItem> options;

	public Title getTitle(){
		return title;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}
}
