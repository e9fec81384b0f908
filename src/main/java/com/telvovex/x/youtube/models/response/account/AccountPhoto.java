/*
 * Gson model holding a list of ThumbnailsItem under thumbnails; the list is null, not empty, when
 * the key is absent.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountPhoto {

    @SerializedName("thumbnails")
    private List<ThumbnailsItem> thumbnails;

    public List<ThumbnailsItem> getThumbnails() {
        return thumbnails;
    }
}
