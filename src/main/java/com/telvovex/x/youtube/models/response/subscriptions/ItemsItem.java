/*
 * Acts as a slot for one guide item that may carry any of five renderer kinds, each bound from its
 * own JSON key. Only the keys present in the JSON are filled, so a caller finds the populated kind
 * by testing each getter for null. GuideSectionRenderer, GuideSubscriptionsSectionRenderer and
 * GuideCollapsibleEntryRenderer all hold ItemsItem lists, so items form a recursive tree.
 */
package com.telvovex.x.youtube.models.response.subscriptions;

import com.google.gson.annotations.SerializedName;

public class ItemsItem{

	@SerializedName("guideCollapsibleEntryRenderer")
	private GuideCollapsibleEntryRenderer guideCollapsibleEntryRenderer;

	@SerializedName("guideSectionRenderer")
	private GuideSectionRenderer guideSectionRenderer;

	@SerializedName("guideSubscriptionsSectionRenderer")
	private GuideSubscriptionsSectionRenderer guideSubscriptionsSectionRenderer;

	@SerializedName("guideCollapsibleSectionEntryRenderer")
	private GuideCollapsibleSectionEntryRenderer guideCollapsibleSectionEntryRenderer;

	/**
	 * A plain entry at this level, with no section wrapper around it.
	 */
	@SerializedName("guideEntryRenderer")
	private GuideEntryRenderer guideEntryRenderer;

	public GuideSectionRenderer getGuideSectionRenderer() {
		return guideSectionRenderer;
	}

	public GuideSubscriptionsSectionRenderer getGuideSubscriptionsSectionRenderer() {
		return guideSubscriptionsSectionRenderer;
	}

	public GuideCollapsibleSectionEntryRenderer getGuideCollapsibleSectionEntryRenderer() {
		return guideCollapsibleSectionEntryRenderer;
	}

	public GuideEntryRenderer getGuideEntryRenderer() {
		return guideEntryRenderer;
	}

	public GuideCollapsibleEntryRenderer getGuideCollapsibleEntryRenderer() {
		return guideCollapsibleEntryRenderer;
	}
}
