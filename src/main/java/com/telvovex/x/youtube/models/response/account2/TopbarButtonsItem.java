/*
 * Gson model for one top bar button entry, with four renderer slots, one for each button kind. A
 * slot is filled only when its key appears in the JSON entry and is null otherwise, so callers
 * should test each getter before use.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class TopbarButtonsItem{

	@SerializedName("topbarMenuButtonRenderer")
	private TopbarMenuButtonRenderer topbarMenuButtonRenderer;

	@SerializedName("iconBadgeTopbarButtonRenderer")
	private IconBadgeTopbarButtonRenderer iconBadgeTopbarButtonRenderer;

	@SerializedName("notificationTopbarButtonRenderer")
	private NotificationTopbarButtonRenderer notificationTopbarButtonRenderer;

	@SerializedName("buttonRenderer")
	private ButtonRenderer buttonRenderer;

	public TopbarMenuButtonRenderer getTopbarMenuButtonRenderer(){
		return topbarMenuButtonRenderer;
	}

	public IconBadgeTopbarButtonRenderer getIconBadgeTopbarButtonRenderer(){
		return iconBadgeTopbarButtonRenderer;
	}

	public NotificationTopbarButtonRenderer getNotificationTopbarButtonRenderer(){
		return notificationTopbarButtonRenderer;
	}

	public ButtonRenderer getButtonRenderer(){
		return buttonRenderer;
	}
}
