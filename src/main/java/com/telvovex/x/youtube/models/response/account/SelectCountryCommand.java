/*
 * Gson holder for a command object carrying one gl string, read through getGl.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class SelectCountryCommand{

	@SerializedName("gl")
	private String gl;

	public String getGl(){
		return gl;
	}
}
