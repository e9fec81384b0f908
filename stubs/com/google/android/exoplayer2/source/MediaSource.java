// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.MediaSource): a source is only the
// MediaItem it plays; the stand-in player loads nothing from it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
