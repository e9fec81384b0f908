/*
 * Holds one entry of the create-playlist reply's action list as Gson fills it from JSON, with each
 * key mapped to a field by its SerializedName.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class ActionsItem{

	@SerializedName("clickTrackingParams")
	private String clickTrackingParams;

	/**
	 * Each of the three action objects stays null when its key is absent, so callers check which
	 * one is set before using it.
	 */
	@SerializedName("runAttestationCommand")
	private RunAttestationCommand runAttestationCommand;

	@SerializedName("openPopupAction")
	private OpenPopupAction openPopupAction;

	@SerializedName("addToGuideSectionAction")
	private AddToGuideSectionAction addToGuideSectionAction;

	public String getClickTrackingParams(){
		return clickTrackingParams;
	}

	public RunAttestationCommand getRunAttestationCommand(){
		return runAttestationCommand;
	}

	public OpenPopupAction getOpenPopupAction(){
		return openPopupAction;
	}

	public AddToGuideSectionAction getAddToGuideSectionAction(){
		return addToGuideSectionAction;
	}
}
