package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsOptionsRenderer{

	@SerializedName("title")
	private Title title;

	@SerializedName("text")
	private Text text;

	@SerializedName("options")
	private List<OptionsItem> options;

	public Title getTitle(){
		return title;
	}

	public Text getText(){
		return text;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}
}
