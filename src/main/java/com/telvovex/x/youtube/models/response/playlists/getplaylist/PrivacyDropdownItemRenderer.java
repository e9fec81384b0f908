/*
 * One privacy option of the dropdown: an icon, label, description, accessibility data, a selection
 * flag and a numeric value.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class PrivacyDropdownItemRenderer{

	@SerializedName("icon")
	private Icon icon;

	@SerializedName("isSelected")
	private boolean isSelected;

	@SerializedName("label")
	private Label label;

	@SerializedName("description")
	private Description description;

	/**
	 * This defaults to 0 when the key is absent, so an absent value and a real 0 look the same;
	 * likewise, isSelected reads false.
	 */
	@SerializedName("int32Value")
	private int int32Value;

	@SerializedName("accessibility")
	private Accessibility accessibility;

	public Accessibility getAccessibility(){
		return accessibility;
	}

	public Icon getIcon(){
		return icon;
	}

	public boolean isIsSelected(){
		return isSelected;
	}

	public Description getDescription(){
		return description;
	}

	public int getInt32Value(){
		return int32Value;
	}

	public Label getLabel(){
		return label;
	}
}
