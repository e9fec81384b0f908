package com.telvovex.x.youtube.player.playback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.google.android.exoplayer2.source.MediaSource;

import org.schabi.newpipe.extractor.stream.StreamInfo;

/**
 * What a MediaSourceManager tells its player, and asks it for. All calls come on the main thread.
 */
public interface PlaybackListener {

    /**
     * Whether playback is within timeToEndMillis of the end of what is loaded.
     */
    boolean isApproachingPlaybackEdge(long timeToEndMillis);

    /**
     * The current queue item is being loaded; nothing can be played until onPlaybackUnblock.
     */
    void onPlaybackBlock();

    /**
     * The source of the current queue item is ready to be set on the player and prepared.
     */
    void onPlaybackUnblock(MediaSource mediaSource);

    /**
     * The player now plays the given queue item. wasBlocked is true when it had to wait for the
     * item's source.
     */
    void onPlaybackSynchronize(@NonNull PlayQueueItem item, boolean wasBlocked);

    /**
     * Builds the media source of a queue item from its loaded StreamInfo; null when it has none.
     */
    @Nullable
    MediaSource sourceOf(PlayQueueItem item, StreamInfo info);

    /**
     * The queue has nothing (more) that can be played.
     */
    void onPlaybackShutdown();

    /**
     * Items were added to the queue.
     */
    void onPlayQueueEdited();
}
