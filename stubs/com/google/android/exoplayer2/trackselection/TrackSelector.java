// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.TrackSelector). The
// stand-in player selects no tracks, so this is a type only.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
