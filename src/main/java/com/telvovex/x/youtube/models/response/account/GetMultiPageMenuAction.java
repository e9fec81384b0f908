/*
 * Gson model wrapping a Menu, the entry point into the multi-page menu tree.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class GetMultiPageMenuAction {
    @SerializedName("menu")
    private Menu menu;

    public Menu getMenu() {
        return menu;
    }
}
