/*
 * Gson wrapper for the top bar, holding the desktop top bar renderer or null.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Topbar{

	@SerializedName("desktopTopbarRenderer")
	private DesktopTopbarRenderer desktopTopbarRenderer;

	public DesktopTopbarRenderer getDesktopTopbarRenderer(){
		return desktopTopbarRenderer;
	}
}
