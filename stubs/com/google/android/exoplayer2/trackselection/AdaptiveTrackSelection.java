// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection):
// only the Factory handed to DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection implements ExoTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static class Factory implements ExoTrackSelection.Factory {
        public Factory() {
        }
    }
}
