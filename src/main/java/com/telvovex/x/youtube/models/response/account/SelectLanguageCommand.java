/*
 * Gson holder for a command object carrying one hl string, read through getHl.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SelectLanguageCommand{

	@SerializedName("hl")
	private String hl;

	public String getHl(){
		return hl;
	}
}
