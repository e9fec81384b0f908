/*
 * Wraps one stream, given either as a full StreamInfo or as a list item, in a queue at index 0
 * that is always complete, so fetch() has nothing to load.
 */
package com.telvovex.x.youtube.player.playqueue;

import androidx.annotation.NonNull;

import java.util.Collections;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * A queue of one stream.
 */
public final class SinglePlayQueue extends PlayQueue {

    public SinglePlayQueue(@NonNull final StreamInfo info) {
        super(0, Collections.singletonList(new PlayQueueItem(info)));
    }

    public SinglePlayQueue(@NonNull final StreamInfoItem item) {
        super(0, Collections.singletonList(new PlayQueueItem(item)));
    }

    @Override
    public boolean isComplete() {
        // This makes next() stop at the single item.
        return true;
    }

    @Override
    public void fetch() {
    }
}
