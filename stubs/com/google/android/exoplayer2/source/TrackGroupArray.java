// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroupArray): only its size.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    /** None is built: the stand-in player maps no tracks. */
    private TrackGroupArray() {
    }

    public boolean isEmpty() {
        return true;
    }
}
