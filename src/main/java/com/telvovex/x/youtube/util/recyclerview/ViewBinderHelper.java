package com.telvovex.x.youtube.util.recyclerview;

/**
 * Open/closed state keeper for swipe-to-reveal rows. No row in this app swipes, so it only keeps
 * the "open only one row at a time" setting.
 */
public class ViewBinderHelper {

    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
