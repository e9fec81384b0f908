// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MergingMediaSource): sources played
// together (a video-only and an audio stream). Its MediaItem is the first source's.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] mediaSources;

    public MergingMediaSource(final MediaSource... mediaSources) {
        this.mediaSources = mediaSources;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaSources[0].getMediaItem();
    }
}
