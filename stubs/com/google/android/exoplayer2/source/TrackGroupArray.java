// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.TrackGroupArray): only its size.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray(0);

    public final int length;

    private TrackGroupArray(final int length) {
        this.length = length;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
