/*
 * Gson-mapped popup content whose only field is the notificationActionRenderer object, reached
 * through OpenPopupAction.getPopup.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class Popup {

	@SerializedName("notificationActionRenderer")
	private NotificationActionRenderer notificationActionRenderer;

	public NotificationActionRenderer getNotificationActionRenderer() {
		return notificationActionRenderer;
	}
}
