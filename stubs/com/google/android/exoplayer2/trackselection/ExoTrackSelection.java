// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.ExoTrackSelection): a type
// for its Factory only.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    interface Factory {
    }
}
