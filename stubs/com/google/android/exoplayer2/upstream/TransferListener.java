// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.TransferListener). Nothing is
// transferred by the stand-in, so this is a type only.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
