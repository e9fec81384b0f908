/*
 * Holds the response context block of a playlist response; each field is filled from the JSON key
 * named in its annotation and stays null when that key is absent, and the getters hand back those
 * references as they are.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseContext{

	@SerializedName("mainAppWebResponseContext")
	private MainAppWebResponseContext mainAppWebResponseContext;

	@SerializedName("serviceTrackingParams")
	private List<ServiceTrackingParamsItem> serviceTrackingParams;

	/**
	 * Kept as the plain string from the JSON, with nothing here parsing it.
	 */
	@SerializedName("visitorData")
	private String visitorData;

	@SerializedName("webResponseContextExtensionData")
	private WebResponseContextExtensionData webResponseContextExtensionData;

	public List<ServiceTrackingParamsItem> getServiceTrackingParams() {
		return serviceTrackingParams;
	}

	public WebResponseContextExtensionData getWebResponseContextExtensionData() {
		return webResponseContextExtensionData;
	}

	public String getVisitorData() {
		return visitorData;
	}

	public MainAppWebResponseContext getMainAppWebResponseContext() {
		return mainAppWebResponseContext;
	}
}
