/*
 * Describes the display text and input constraints of a text input field read from JSON; the
 * getters return the bound values unchanged, and nothing here applies the length limit or the
 * pattern.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class TextInputFormFieldRenderer{

	@SerializedName("invalidValueErrorMessage")
	private InvalidValueErrorMessage invalidValueErrorMessage;

	/**
	 * An absent key leaves this at 0, which cannot be told apart from an explicit limit of 0.
	 */
	@SerializedName("maxCharacterLimit")
	private int maxCharacterLimit;

	@SerializedName("placeholderText")
	private String placeholderText;

	@SerializedName("label")
	private Label label;

	/**
	 * Kept as the raw pattern string; it is never compiled or matched here.
	 */
	@SerializedName("validValueRegexp")
	private String validValueRegexp;

	/**
	 * Reads as false when the key is missing.
	 */
	@SerializedName("required")
	private boolean required;

	public InvalidValueErrorMessage getInvalidValueErrorMessage() {
		return invalidValueErrorMessage;
	}

	public int getMaxCharacterLimit() {
		return maxCharacterLimit;
	}

	public String getPlaceholderText() {
		return placeholderText;
	}

	public Label getLabel() {
		return label;
	}

	public String getValidValueRegexp() {
		return validValueRegexp;
	}

	public boolean isRequired() {
		return required;
	}
}
