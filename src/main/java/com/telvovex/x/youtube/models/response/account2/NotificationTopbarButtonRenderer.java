/*
 * Gson model of a topbar notification button, built from nine JSON keys: a menu request,
 * accessibility data, an Icon, tooltip and style strings, tracking parameters, handler data
 * strings and an unseen-count endpoint. Object, string and list fields stay null when their key is
 * missing.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationTopbarButtonRenderer{

	@SerializedName("menuRequest")
	private MenuRequest menuRequest;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("accessibility")
	private Accessibility accessibility;

	/**
	 * A primitive int, so a missing key reads as 0 rather than null.
	 */
	@SerializedName("notificationCount")
	private int notificationCount;

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("tooltip")
	private String tooltip;

	@SerializedName("style")
	private String style;

	@SerializedName("handlerDatas")
	private List<String> handlerDatas;

	@SerializedName("updateUnseenCountEndpoint")
	private UpdateUnseenCountEndpoint updateUnseenCountEndpoint;

	public MenuRequest getMenuRequest(){
		return menuRequest;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public Accessibility getAccessibility(){
		return accessibility;
	}

	public int getNotificationCount(){
		return notificationCount;
	}

	public Icon getIcon(){
		return icon;
	}

	public String getTooltip(){
		return tooltip;
	}

	public String getStyle(){
		return style;
	}

	public List<String> getHandlerDatas(){
		return handlerDatas;
	}

	public UpdateUnseenCountEndpoint getUpdateUnseenCountEndpoint(){
		return updateUnseenCountEndpoint;
	}
}
