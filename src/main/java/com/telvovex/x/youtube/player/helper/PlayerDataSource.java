package com.telvovex.x.youtube.player.helper;

import android.content.Context;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/**
 * The HTTP data source the resolvers build their media sources on. Transfers are reported to the
 * given bandwidth meter.
 */
public class PlayerDataSource {
    private final DataSource.Factory dataSourceFactory;

    public PlayerDataSource(final Context context, final BandwidthMeter bandwidthMeter) {
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setTransferListener(bandwidthMeter.getTransferListener());
    }

    /**
     * For a single media file: a stream with audio, a video-only stream or an audio stream.
     */
    public ProgressiveMediaSource.Factory getProgressiveMediaSourceFactory() {
        return new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    /**
     * For the HLS manifest of a live stream.
     */
    public HlsMediaSource.Factory getLiveHlsMediaSourceFactory() {
        return new HlsMediaSource.Factory(dataSourceFactory);
    }
}
