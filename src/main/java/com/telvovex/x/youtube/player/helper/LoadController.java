package com.telvovex.x.youtube.player.helper;

import com.google.android.exoplayer2.LoadControl;

/**
 * The load control the app's players are built with.
 */
public class LoadController implements LoadControl {

    public LoadController() {
    }

    /**
     * Called before a player is stopped and released. The player this is built into loads
     * nothing ahead of playback, so there is no preloading to stop.
     */
    public void disablePreloadingOfCurrentTrack() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onReleased() {
    }
}
