package com.telvovex.x.youtube.player.event;

/**
 * Implemented by a player screen that wants the activity's key presses while it is expanded.
 */
public interface OnKeyDownListener {
    /**
     * Returns true when the key was handled; false lets the activity handle it.
     */
    boolean onKeyDown(int keyCode);
}
