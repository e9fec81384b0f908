/*
 * Gson-mapped command with an engagement type string and a list of IdsItem entries; the list is
 * null when the ids key is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunAttestationCommand {

	@SerializedName("engagementType")
	private String engagementType;

	@SerializedName("ids")
	private List<IdsItem> ids;

	public List<IdsItem> getIds() {
		return ids;
	}

	public String getEngagementType() {
		return engagementType;
	}
}
