/*
 * Gson model that nests EngagementPanelPopupPresentationConfig under the key of the same name.
 * popupType is read as getEngagementPanelPopupPresentationConfig().getPopupType() after a null
 * check.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class EngagementPanelPresentationConfigs{

	@SerializedName("engagementPanelPopupPresentationConfig")
	private EngagementPanelPopupPresentationConfig engagementPanelPopupPresentationConfig;

	public EngagementPanelPopupPresentationConfig getEngagementPanelPopupPresentationConfig(){
		return engagementPanelPopupPresentationConfig;
	}
}
