/*
 * Describes the create-playlist form inside the add-to-playlist reply: a link that opens it, name
 * and privacy inputs, a create button and a service endpoint, each bound by Gson.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class AddToPlaylistCreateRenderer{

	@SerializedName("openCreateLink")
	private OpenCreateLink openCreateLink;

	@SerializedName("createAction")
	private CreateAction createAction;

	/**
	 * PrivacyInput leads through DropdownRenderer and EntriesItem to the renderer for each privacy
	 * option.
	 */
	@SerializedName("privacyInput")
	private PrivacyInput privacyInput;

	@SerializedName("serviceEndpoint")
	private ServiceEndpoint serviceEndpoint;

	@SerializedName("nameInput")
	private NameInput nameInput;

	public OpenCreateLink getOpenCreateLink(){
		return openCreateLink;
	}

	public CreateAction getCreateAction(){
		return createAction;
	}

	public PrivacyInput getPrivacyInput(){
		return privacyInput;
	}

	public ServiceEndpoint getServiceEndpoint(){
		return serviceEndpoint;
	}

	public NameInput getNameInput(){
		return nameInput;
	}
}
