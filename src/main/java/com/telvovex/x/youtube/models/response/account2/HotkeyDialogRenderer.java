package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotkeyDialogRenderer{

	@SerializedName("title")
	private Title title;

	@SerializedName("sections")
	private List<SectionsItem> sections;

	@SerializedName("dismissButton")
	private DismissButton dismissButton;

	@SerializedName("trackingParams")
	private String trackingParams;

	public Title getTitle(){
		return title;
	}

	public List<SectionsItem> getSections(){
		return sections;
	}

	public DismissButton getDismissButton(){
		return dismissButton;
	}

	public String getTrackingParams(){
		return trackingParams;
	}
}
