/*
 * Gson-mapped holder for a token jar's encrypted contents and its expiry.
 */
package com.telvovex.x.youtube.models.response.playlists.addplaylist;

import com.google.gson.annotations.SerializedName;

public class ConsistencyTokenJar {

	/**
	 * Stored as a String, so a numeric expiry arrives as text and the caller must parse it.
	 */
	@SerializedName("expirationSeconds")
	private String expirationSeconds;

	@SerializedName("encryptedTokenJarContents")
	private String encryptedTokenJarContents;

	public String getExpirationSeconds() {
		return expirationSeconds;
	}

	public String getEncryptedTokenJarContents() {
		return encryptedTokenJarContents;
	}
}
