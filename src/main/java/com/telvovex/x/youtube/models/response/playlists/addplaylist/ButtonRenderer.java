/*
 * Gson-mapped button description with display text, style and size strings, a disabled flag and
 * the command it triggers.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class ButtonRenderer {

	@SerializedName("command")
	private Command command;

	/**
	 * Primitive boolean, so a missing isDisabled key reads as false and cannot be told apart from
	 * an explicit false.
	 */
	@SerializedName("isDisabled")
	private boolean isDisabled;

	@SerializedName("size")
	private String size;

	@SerializedName("style")
	private String style;

	@SerializedName("text")
	private Text text;

	@SerializedName("trackingParams")
	private String trackingParams;

	public String getTrackingParams() {
		return trackingParams;
	}

	public String getSize() {
		return size;
	}

	public String getStyle() {
		return style;
	}

	/**
	 * The getter name keeps the doubled Is prefix taken from the field name.
	 */
	public boolean isIsDisabled() {
		return isDisabled;
	}

	public Text getText() {
		return text;
	}

	public Command getCommand() {
		return command;
	}
}
