/*
 * Gson wrapper around the settings sidebar renderer; the field is null when the JSON key is
 * absent.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Sidebar{

	@SerializedName("settingsSidebarRenderer")
	private SettingsSidebarRenderer settingsSidebarRenderer;

	public SettingsSidebarRenderer getSettingsSidebarRenderer(){
		return settingsSidebarRenderer;
	}
}
