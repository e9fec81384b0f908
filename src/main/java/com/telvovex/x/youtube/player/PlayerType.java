package com.telvovex.x.youtube.player;

/**
 * Which player a stream plays in. MAIN is the full-size video player; POPUP and AUDIO select the
 * popup resolution defaults and audio-only playback.
 */
public enum PlayerType {
    MAIN,
    AUDIO,
    POPUP
}
