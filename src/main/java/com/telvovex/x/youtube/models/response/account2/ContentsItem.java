/*
 * Gson model of one contents entry; each of its three optional keys stays null when absent.
 * itemSectionRenderer leads to an ItemSectionRenderer whose own contents list holds more
 * ContentsItem, so entries can nest.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class ContentsItem{

	@SerializedName("itemSectionRenderer")
	private ItemSectionRenderer itemSectionRenderer;

	@SerializedName("settingsOptionsRenderer")
	private SettingsOptionsRenderer settingsOptionsRenderer;

	@SerializedName("pageIntroductionRenderer")
	private PageIntroductionRenderer pageIntroductionRenderer;

	public ItemSectionRenderer getItemSectionRenderer(){
		return itemSectionRenderer;
	}

	public PageIntroductionRenderer getPageIntroductionRenderer(){
		return pageIntroductionRenderer;
	}

	public SettingsOptionsRenderer getSettingsOptionsRenderer(){
		return settingsOptionsRenderer;
	}
}
