package com.telvovex.x.youtube.fragments;

/**
 * Implemented by a screen that handles the back press itself.
 */
public interface BackPressable {
    /**
     * Returns true when the back press was consumed; false leaves it to the activity.
     */
    boolean onBackPressed();
}
