/*
 * Pairs a service name with its ParamsItem list from the JSON; both stay null when their keys are
 * absent, so check params before iterating.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTrackingParamsItem{

	@SerializedName("service")
	private String service;

	@SerializedName("params")
	private List<ParamsItem> params;

	public String getService() {
		return service;
	}

	public List<ParamsItem> getParams() {
		return params;
	}
}
