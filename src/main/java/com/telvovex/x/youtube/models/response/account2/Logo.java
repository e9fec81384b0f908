/*
 * Gson model that wraps a TopbarLogoRenderer under the key topbarLogoRenderer, null when missing.
 */
package com.telvovex.x.youtube.models.response.account2;

import com.google.gson.annotations.SerializedName;

public class Logo{

	@SerializedName("topbarLogoRenderer")
	private TopbarLogoRenderer topbarLogoRenderer;

	public TopbarLogoRenderer getTopbarLogoRenderer(){
		return topbarLogoRenderer;
	}
}
