package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class WebSearchboxConfig{

	@SerializedName("requestLanguage")
	private String requestLanguage;

	@SerializedName("requestDomain")
	private String requestDomain;

	@SerializedName("hasOnscreenKeyboard")
	private boolean hasOnscreenKeyboard;

	@SerializedName("focusSearchbox")
	private boolean focusSearchbox;

	public String getRequestLanguage(){
		return requestLanguage;
	}

	public String getRequestDomain(){
		return requestDomain;
	}

	public boolean isHasOnscreenKeyboard(){
		return hasOnscreenKeyboard;
	}

	public boolean isFocusSearchbox(){
		return focusSearchbox;
	}
}
