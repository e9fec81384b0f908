/*
 * Gson-mapped pair of a service name and its list of ParamsItem entries, with the list getter
 * returning the stored list itself.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceTrackingParamsItem {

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
