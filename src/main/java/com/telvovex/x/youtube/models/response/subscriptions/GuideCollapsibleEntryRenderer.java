/*
 * Bundles the collapser and expander entries of an expandable guide entry with the items it
 * reveals; each part is null when its key is missing.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuideCollapsibleEntryRenderer{

	@SerializedName("collapserItem")
	private CollapserItem collapserItem;

	@SerializedName("expanderItem")
	private ExpanderItem expanderItem;

	/**
	 * Elements are ItemsItem, so each may carry any renderer kind, including further nested
	 * sections.
	 */
	@SerializedName("expandableItems")
	private List<ItemsItem> expandableItems;

	public CollapserItem getCollapserItem() {
		return collapserItem;
	}

	public ExpanderItem getExpanderItem() {
		return expanderItem;
	}

	public List<ItemsItem> getExpandableItems() {
		return expandableItems;
	}
}
