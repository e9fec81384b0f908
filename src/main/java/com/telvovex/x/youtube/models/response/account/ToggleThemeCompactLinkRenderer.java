/*
 * Gson holder for a link entry with a primary and a secondary icon, each only an icon type string,
 * plus a service endpoint. Any absent key leaves its getter returning null.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ToggleThemeCompactLinkRenderer{

	@SerializedName("primaryIcon")
	private PrimaryIcon primaryIcon;

	@SerializedName("secondaryIcon")
	private SecondaryIcon secondaryIcon;

	@SerializedName("serviceEndpoint")
	private ServiceEndpoint serviceEndpoint;

	public SecondaryIcon getSecondaryIcon(){
		return secondaryIcon;
	}

	public ServiceEndpoint getServiceEndpoint(){
		return serviceEndpoint;
	}

	public PrimaryIcon getPrimaryIcon(){
		return primaryIcon;
	}
}
