package com.telvovex.x.youtube.player;

/**
 * Which player a stream plays in. MAIN is the full-size video player.
 */
public enum PlayerType {
    MAIN
}
