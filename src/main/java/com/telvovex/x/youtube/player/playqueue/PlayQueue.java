package com.telvovex.x.youtube.player.playqueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ordered list of streams with the index of the one playing. It is Serializable so it can be
 * handed between screens; init() must be called on each deserialized copy before listeners are
 * added, and dispose() when it is no longer used.
 */
public abstract class PlayQueue implements Serializable {
    private final List<PlayQueueItem> streams;
    private int queueIndex;

    private transient List<Listener> listeners;

    /**
     * Told about changes, on the thread that made them.
     */
    public interface Listener {
        /**
         * Items were added.
         */
        void onItemsAppended();

        /**
         * The index moved to another item.
         */
        void onIndexChanged();
    }

    protected PlayQueue(final int index, @NonNull final List<PlayQueueItem> startWith) {
        this.streams = new ArrayList<>(startWith);
        this.queueIndex = index;
    }

    /**
     * Gets the queue ready for listeners, and starts loading more items when it has none yet.
     */
    public void init() {
        listeners = new CopyOnWriteArrayList<>();
        if (streams.isEmpty() && !isComplete()) {
            fetch();
        }
    }

    /**
     * Stops all pending work and drops the listeners.
     */
    public void dispose() {
        if (listeners != null) {
            listeners.clear();
        }
    }

    /**
     * Whether every item of the queue is loaded.
     */
    public abstract boolean isComplete();

    /**
     * Loads further items when the queue is not complete; they are appended when they arrive.
     */
    public abstract void fetch();

    public void addListener(@NonNull final Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull final Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public int getIndex() {
        return queueIndex;
    }

    /**
     * The current item, or null when the index is not in the queue (e.g. nothing is loaded yet).
     */
    @Nullable
    public PlayQueueItem getItem() {
        return getItem(queueIndex);
    }

    @Nullable
    public PlayQueueItem getItem(final int index) {
        return index >= 0 && index < streams.size() ? streams.get(index) : null;
    }

    /**
     * Moves to the next item, or past the last loaded one while more can be fetched. Does nothing
     * at the end of a complete queue.
     */
    public void next() {
        if (queueIndex >= (isComplete() ? streams.size() - 1 : streams.size())) return;
        queueIndex++;
        for (final Listener listener : listeners) {
            listener.onIndexChanged();
        }
    }

    public int size() {
        return streams.size();
    }

    /**
     * A read-only view of the items.
     */
    @NonNull
    public List<PlayQueueItem> getStreams() {
        return Collections.unmodifiableList(streams);
    }

    public void append(@NonNull final List<PlayQueueItem> items) {
        if (items.isEmpty()) return;
        streams.addAll(items);
        if (listeners != null) {
            for (final Listener listener : listeners) {
                listener.onItemsAppended();
            }
        }
    }

    /**
     * Called with the position (ms) to resume the item at index from; nothing resumes from it, so
     * it is not kept.
     */
    public void setRecovery(final int index, final long position) {
    }
}
