// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.LoadControl): the stand-in player tells
// its load control when it is prepared, stopped and released.
package com.google.android.exoplayer2;

public interface LoadControl {
    void onPrepared();

    void onStopped();

    void onReleased();
}
