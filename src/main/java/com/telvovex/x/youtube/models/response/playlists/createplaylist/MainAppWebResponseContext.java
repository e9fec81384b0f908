/*
 * Holds a context object with a datasync id and a logged-out flag, as Gson binds them.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class MainAppWebResponseContext{

	@SerializedName("datasyncId")
	private String datasyncId;

	/**
	 * This is a primitive, so an absent key reads as false rather than null.
	 */
	@SerializedName("loggedOut")
	private boolean loggedOut;

	public boolean isLoggedOut(){
		return loggedOut;
	}

	public String getDatasyncId(){
		return datasyncId;
	}
}
