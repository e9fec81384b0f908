/*
 * Gson holder for a toggle entry: a label, description lines, and two separate action lists for
 * switching on and off.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToggleItemRenderer{

	@SerializedName("descriptionLines")
	private List<DescriptionLinesItem> descriptionLines;

	@SerializedName("label")
	private Label label;

    /**
     * The off and on lists use distinct item types of identical shape, each wrapping a click
     * tracking string and a signal action; either list is null when its key is absent.
     */
    @SerializedName("toggleOffActions")
    private List<ToggleOffActionsItem> toggleOffActions;

	@SerializedName("toggleOnActions")
	private List<ToggleOnActionsItem> toggleOnActions;

	public List<ToggleOffActionsItem> getToggleOffActions(){
		return toggleOffActions;
	}

	public List<DescriptionLinesItem> getDescriptionLines(){
		return descriptionLines;
	}

	public Label getLabel(){
		return label;
	}

	public List<ToggleOnActionsItem> getToggleOnActions(){
		return toggleOnActions;
	}
}
