// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.RenderersFactory). The stand-in player
// renders nothing, so this is a type only.
package com.google.android.exoplayer2;

public interface RenderersFactory {
}
