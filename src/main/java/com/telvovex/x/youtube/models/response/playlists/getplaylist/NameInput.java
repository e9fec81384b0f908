/*
 * The name field of the create-playlist form, wrapping a TextInputFormFieldRenderer that is null
 * if the key is absent.
 */
package com.telvovex.x.youtube.models.response.playlists.getplaylist;

import com.google.gson.annotations.SerializedName;

public class NameInput{

	@SerializedName("textInputFormFieldRenderer")
	private TextInputFormFieldRenderer textInputFormFieldRenderer;

	public TextInputFormFieldRenderer getTextInputFormFieldRenderer(){
		return textInputFormFieldRenderer;
	}
}
