/*
 * Holds the pair of strings from a token jar object as Gson binds them.
 */
package com.telvovex.x.youtube.models.response.playlists.createplaylist;

import com.google.gson.annotations.SerializedName;

public class ConsistencyTokenJar{

	/**
	 * This is stored as text, not a number, so any time arithmetic needs the caller to parse it
	 * first.
	 */
	@SerializedName("expirationSeconds")
	private String expirationSeconds;

	@SerializedName("encryptedTokenJarContents")
	private String encryptedTokenJarContents;

	public String getExpirationSeconds(){
		return expirationSeconds;
	}

	public String getEncryptedTokenJarContents(){
		return encryptedTokenJarContents;
	}
}
