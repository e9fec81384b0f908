/*
 * Describes a collapsible guide section made of a header entry, its section items, two control
 * icons and raw handler strings, each bound from JSON and null when its key is absent.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideCollapsibleSectionEntryRenderer{

	@SerializedName("collapserIcon")
	private CollapserIcon collapserIcon;

	/**
	 * Each SectionItemsItem may hold a plain entry, a downloads entry or both, so check both
	 * getters.
	 */
	@SerializedName("sectionItems")
	private List<SectionItemsItem> sectionItems;

	@SerializedName("headerEntry")
	private HeaderEntry headerEntry;

	/**
	 * Kept as plain strings; nothing here interprets them.
	 */
	@SerializedName("handlerDatas")
	private List<String> handlerDatas;

	@SerializedName("expanderIcon")
	private ExpanderIcon expanderIcon;

	public CollapserIcon getCollapserIcon() {
		return collapserIcon;
	}

	public List<SectionItemsItem> getSectionItems() {
		return sectionItems;
	}

	public HeaderEntry getHeaderEntry() {
		return headerEntry;
	}

	public List<String> getHandlerDatas() {
		return handlerDatas;
	}

	public ExpanderIcon getExpanderIcon() {
		return expanderIcon;
	}
}
