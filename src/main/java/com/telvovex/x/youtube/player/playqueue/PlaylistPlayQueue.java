/*
 * Holds a playlist's streams as PlayQueueItems and pages through the rest of the playlist. fetch()
 * loads the page nextPage points to on the io scheduler, and on the main thread keeps the page's
 * stream items, moves nextPage on and appends them, which notifies listeners. The queue is
 * complete once nextPage no longer names a valid page, after the last page arrives or a load
 * fails. dispose() cancels a load in flight.
 */
package com.telvovex.x.youtube.player.playqueue;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvovex.x.youtube.util.ExtractorHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * The streams of a playlist, starting at the given index. Further pages of the playlist are loaded
 * from nextPage by fetch().
 */
public final class PlaylistPlayQueue extends PlayQueue {
    private static final String TAG = "PlaylistPlayQueue";

    private final int serviceId;
    private final String url;
    @Nullable
    private Page nextPage;

    /**
     * Transient, so a deserialized copy starts with no load in flight.
     */
    private transient Disposable fetchReactor;

    public PlaylistPlayQueue(final int serviceId, final String url, @Nullable final Page nextPage,
                             @NonNull final List<StreamInfoItem> streams, final int index) {
        // The index is not checked against the list, so an index past the loaded items makes
        // getItem() return null until more arrive.
        super(index, toItems(streams));
        this.serviceId = serviceId;
        this.url = url;
        this.nextPage = nextPage;
    }

    @Override
    public boolean isComplete() {
        return !Page.isValid(nextPage);
    }

    @Override
    public void fetch() {
        // Only one load runs at a time: a call while one is pending, or on a complete queue, is
        // ignored.
        if (isComplete() || (fetchReactor != null && !fetchReactor.isDisposed())) return;
        fetchReactor = ExtractorHelper.getMorePlaylistItems(serviceId, url, nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> {
                    // nextPage moves first, so isComplete() is already current when listeners hear
                    // about the append.
                    nextPage = page.getNextPage();
                    final List<StreamInfoItem> streams = new ArrayList<>();
                    // Other kinds of items on the page are dropped, and a page with no streams
                    // appends nothing.
                    for (final Object item : page.getItems()) {
                        if (item instanceof StreamInfoItem) {
                            streams.add((StreamInfoItem) item);
                        }
                    }
                    append(toItems(streams));
                }, throwable -> {
                    // A page that cannot be loaded ends the queue where it is.
                    Log.e(TAG, "Could not load more playlist items", throwable);
                    nextPage = null;
                });
    }

    @Override
    public void dispose() {
        // Listeners are dropped and the pending load is cancelled, so a late page is never
        // appended.
        super.dispose();
        if (fetchReactor != null) {
            fetchReactor.dispose();
            fetchReactor = null;
        }
    }

    /**
     * Keeps the order, with one PlayQueueItem per stream.
     */
    private static List<PlayQueueItem> toItems(final List<StreamInfoItem> streams) {
        final List<PlayQueueItem> items = new ArrayList<>();
        for (final StreamInfoItem stream : streams) {
            items.add(new PlayQueueItem(stream));
        }
        return items;
    }
}
