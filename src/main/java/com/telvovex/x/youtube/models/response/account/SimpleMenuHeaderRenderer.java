/*
 * Gson holder for a menu header made of a back button and a title, where the title may be runs or
 * plain text.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SimpleMenuHeaderRenderer{

	@SerializedName("backButton")
	private BackButton backButton;

	@SerializedName("title")
	private Title title;

	public BackButton getBackButton(){
		return backButton;
	}

	public Title getTitle(){
		return title;
	}
}
