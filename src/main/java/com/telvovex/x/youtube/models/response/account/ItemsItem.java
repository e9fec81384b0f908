/*
 * Gson model for one menu item, which may carry a compact link renderer or a theme-toggle variant;
 * absent keys stay null, so callers should check both getters.
 */
package com.telvovex.x.youtube.models.response.account;

import com.google.gson.annotations.SerializedName;

public class ItemsItem {

    @SerializedName("compactLinkRenderer")
    private CompactLinkRenderer compactLinkRenderer;

    @SerializedName("toggleThemeCompactLinkRenderer")
    private ToggleThemeCompactLinkRenderer toggleThemeCompactLinkRenderer;

    public CompactLinkRenderer getCompactLinkRenderer() {
        return compactLinkRenderer;
    }

    public ToggleThemeCompactLinkRenderer getToggleThemeCompactLinkRenderer() {
        return toggleThemeCompactLinkRenderer;
    }
}
