// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ProgressiveMediaSource): a source
// for one progressive media file (its MediaItem's URI).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Keeps only the MediaItem; unlike ExoPlayer, the factory ignores its data source factory and
 * nothing is loaded.
 */
public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;

    private ProgressiveMediaSource(final MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public static final class Factory {
        public Factory(final DataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(final MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem);
        }
    }
}
