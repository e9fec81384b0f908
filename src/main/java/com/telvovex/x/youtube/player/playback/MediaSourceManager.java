package com.telvovex.x.youtube.player.playback;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovex.x.youtube.player.playqueue.PlayQueue;
import com.telvovex.x.youtube.player.playqueue.PlayQueueItem;
import com.google.android.exoplayer2.source.MediaSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.schabi.newpipe.extractor.stream.StreamInfo;

/**
 * Feeds a player the current item of a play queue. For each current item it blocks playback,
 * loads the item's StreamInfo, asks the listener for the item's source and unblocks playback with
 * it. It follows the queue: when the last item is current, further items are fetched. The queue must be initialised (PlayQueue.init) first.
 */
public class MediaSourceManager implements PlayQueue.Listener {
    private static final String TAG = "MediaSourceManager";

    private final PlaybackListener playbackListener;
    private final PlayQueue playQueue;

    /** The item loaded or being loaded; null while the queue has no current item. */
    @Nullable
    private PlayQueueItem currentItem;
    @Nullable
    private Disposable loader;

    public MediaSourceManager(@NonNull final PlaybackListener listener,
                              @NonNull final PlayQueue playQueue) {
        this.playbackListener = listener;
        this.playQueue = playQueue;
        playQueue.addListener(this);
        loadCurrentItem();
    }

    /**
     * Stops loading and stops following the queue. The queue itself is left as it is.
     */
    public void dispose() {
        playQueue.removeListener(this);
        if (loader != null) {
            loader.dispose();
            loader = null;
        }
        currentItem = null;
    }

    @Override
    public void onItemsAppended() {
        playbackListener.onPlayQueueEdited();
        // A queue that had nothing to play when this manager started can play now.
        if (currentItem == null) {
            loadCurrentItem();
        }
    }

    @Override
    public void onIndexChanged() {
        loadCurrentItem();
    }

    private void loadCurrentItem() {
        if (loader != null) {
            loader.dispose();
            loader = null;
        }
        final PlayQueueItem item = playQueue.getItem();
        currentItem = item;
        if (item == null) {
            if (playQueue.isComplete()) {
                playbackListener.onPlaybackShutdown();
            } else {
                playQueue.fetch();
            }
            return;
        }
        playbackListener.onPlaybackBlock();
        loader = item.getStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> onStreamLoaded(item, info), throwable -> {
                    Log.e(TAG, "Could not load stream " + item.getUrl(), throwable);
                    playbackListener.onPlaybackShutdown();
                });
        // Load the next page of the queue while its last loaded item plays.
        if (playQueue.getIndex() == playQueue.size() - 1 && !playQueue.isComplete()) {
            playQueue.fetch();
        }
    }

    private void onStreamLoaded(@NonNull final PlayQueueItem item, @NonNull final StreamInfo info) {
        final MediaSource source = playbackListener.sourceOf(item, info);
        if (source == null) {
            Log.e(TAG, "No playable source for " + item.getUrl());
            playbackListener.onPlaybackShutdown();
            return;
        }
        playbackListener.onPlaybackUnblock(source);
        playbackListener.onPlaybackSynchronize(item, true);
    }
}
