// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsMediaSource): a source for
// an HLS playlist (a live stream's manifest URI).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Keeps only the MediaItem; unlike ExoPlayer, the factory ignores its data source factory and no
 * playlist is fetched.
 */
public final class HlsMediaSource implements MediaSource {
    private final MediaItem mediaItem;

    private HlsMediaSource(final MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public static final class Factory {
        public Factory(final DataSource.Factory dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(final MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem);
        }
    }
}
