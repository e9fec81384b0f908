package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DesktopTopbarRenderer{

	@SerializedName("logo")
	private Logo logo;

	@SerializedName("searchbox")
	private Searchbox searchbox;

	@SerializedName("trackingParams")
	private String trackingParams;

	@SerializedName("topbarButtons")
	private List<TopbarButtonsItem> topbarButtons;

	@SerializedName("hotkeyDialog")
	private HotkeyDialog hotkeyDialog;

	@SerializedName("backButton")
	private BackButton backButton;

	@SerializedName("forwardButton")
	private ForwardButton forwardButton;

	@SerializedName("a11ySkipNavigationButton")
	private A11ySkipNavigationButton a11ySkipNavigationButton;

	@SerializedName("voiceSearchButton")
	private VoiceSearchButton voiceSearchButton;

	public Logo getLogo(){
		return logo;
	}

	public Searchbox getSearchbox(){
		return searchbox;
	}

	public String getTrackingParams(){
		return trackingParams;
	}

	public List<TopbarButtonsItem> getTopbarButtons(){
		return topbarButtons;
	}

	public HotkeyDialog getHotkeyDialog(){
		return hotkeyDialog;
	}

	public BackButton getBackButton(){
		return backButton;
	}

	public ForwardButton getForwardButton(){
		return forwardButton;
	}

	public A11ySkipNavigationButton getA11ySkipNavigationButton(){
		return a11ySkipNavigationButton;
	}

	public VoiceSearchButton getVoiceSearchButton(){
		return voiceSearchButton;
	}
}
