/*
 * Wraps the NotificationActionRenderer inside an OpenPopupAction; the chain from ActionsItem to
 * OpenPopupAction to Popup leads to the message text.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class Popup{

	@SerializedName("notificationActionRenderer")
	private NotificationActionRenderer notificationActionRenderer;

	public NotificationActionRenderer getNotificationActionRenderer(){
		return notificationActionRenderer;
	}
}
