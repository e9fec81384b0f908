package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class AccessibilityData{

	@SerializedName("label")
	private String label;

	public String getLabel(){
		return label;
	}
}
