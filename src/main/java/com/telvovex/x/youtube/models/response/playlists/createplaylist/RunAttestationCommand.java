/*
 * The attestation action carried by an ActionsItem: a list of IdsItem entries and an engagement
 * type kept as a plain string.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunAttestationCommand{

	@SerializedName("ids")
	private List<IdsItem> ids;

	@SerializedName("engagementType")
	private String engagementType;

	public List<IdsItem> getIds(){
		return ids;
	}

	public String getEngagementType(){
		return engagementType;
	}
}
