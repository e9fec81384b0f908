// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter): measures
// nothing, since the stand-in player transfers nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Estimates no bitrate, unlike ExoPlayer's meter, which measures the transfers it listens to.
 */
public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
    private DefaultBandwidthMeter() {
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    public static final class Builder {
        public Builder(final Context context) {
        }

        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
