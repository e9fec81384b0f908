package com.telvovex.x.youtube.player.helper;

/**
 * Process-wide record of whether a player is open. The player screen reports it when its player
 * starts and when it is released.
 */
public final class PlayerHolder {
    private static final PlayerHolder instance = new PlayerHolder();

    private boolean playerOpen;

    private PlayerHolder() {
    }

    public static PlayerHolder getInstance() {
        return instance;
    }

    public boolean isPlayerOpen() {
        return playerOpen;
    }

    public void setPlayerOpen(final boolean playerOpen) {
        this.playerOpen = playerOpen;
    }
}
