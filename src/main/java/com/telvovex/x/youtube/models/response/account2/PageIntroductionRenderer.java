/*
 * Gson model for an introduction block on a page, grouping a title, header text, body text and a
 * header icon parsed from JSON.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class PageIntroductionRenderer{

	@SerializedName("bodyText")
	private BodyText bodyText;

	@SerializedName("headerText")
	private HeaderText headerText;

	@SerializedName("pageTitle")
	private PageTitle pageTitle;

	@SerializedName("headerIcon")
	private HeaderIcon headerIcon;

	/**
	 * Like the other getters here, this returns null when the key was absent from the parsed JSON,
	 * because Gson leaves unmatched reference fields unset.
	 */
	public BodyText getBodyText(){
		return bodyText;
	}

	public HeaderText getHeaderText(){
		return headerText;
	}

	public PageTitle getPageTitle(){
		return pageTitle;
	}

	public HeaderIcon getHeaderIcon(){
		return headerIcon;
	}
}
