// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SeekParameters). The stand-in player
// always seeks exactly and ignores the parameters.
package com.google.android.exoplayer2;

public final class SeekParameters {
    public static final SeekParameters EXACT = new SeekParameters();

    private SeekParameters() {
    }
}
