package com.telvovex.x.youtube.util.recyclerview;

/**
 * Open/closed state keeper for swipe-to-reveal rows. No row in this app swipes, so it keeps
 * nothing, not even the "open only one row at a time" setting.
 */
public class ViewBinderHelper {

    public void setOpenOnlyOne(boolean openOnlyOne) {
    }
}
