// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.PlaybackException): the error a player
// reports to Player.Listener#onPlayerError.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    public PlaybackException(@Nullable final String message, @Nullable final Throwable cause,
                             final int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
