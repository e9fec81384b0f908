// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackException): the error a player
// reports to Player.Listener#onPlayerError.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public class PlaybackException extends Exception {
    public PlaybackException(@Nullable final String message) {
        super(message);
    }
}
