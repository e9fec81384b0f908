// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DataSource). The stand-in player
// reads no media, so a data source is a type only; media sources take a Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
