// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.BandwidthMeter).
package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;

/**
 * Declares only the transfer listener getter, without ExoPlayer's bitrate estimate methods.
 */
public interface BandwidthMeter {
    @Nullable
    TransferListener getTransferListener();
}
