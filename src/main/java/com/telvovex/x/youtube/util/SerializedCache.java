/*
 * Process-wide LRU store of deep copies of serializable objects, keyed by caller-chosen strings or
 * random UUIDs. put serializes and deserializes the item, so later changes to the caller's object
 * do not reach the cache, and records the class it was stored under. get and take hand the copy
 * back only when the requested class is that class or a supertype of it. Every access locks on the
 * shared LruCache, which holds at most 50 entries and drops the least recently used.
 */
package com.telvovex.x.youtube.util;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

public class SerializedCache {

    private static final SerializedCache instance = new SerializedCache();

    private static final int MAX_ITEMS_ON_CACHE = 50;

    private static final LruCache<String, CacheData> lruCache;

    static {
        lruCache = new LruCache<>(MAX_ITEMS_ON_CACHE);
    }

    private SerializedCache() {}

    public static SerializedCache getInstance() {
        return instance;
    }

    /**
     * Removes the entry even when the class check fails, so a mismatched take returns null and the
     * item is gone.
     */
    public <T> T take(@NonNull final String key, @NonNull final Class<T> clazz) {
        synchronized (lruCache) {
            if (lruCache.get(key) != null) return getItem(lruCache.remove(key), clazz);
        }
        return null;
    }

    /**
     * Leaves the entry in place and marks it recently used. The same stored copy is returned on
     * each call, so changes made by one caller are seen by the next.
     */
    public <T> T  get(@NonNull final String key, @NonNull final Class<T> clazz) {
        synchronized (lruCache) {
            final CacheData data = lruCache.get(key);
            if (data != null) return getItem(data, clazz);
        }
        return null;
    }

    /**
     * Returns the generated key, or null when the item could not be copied.
     */
    public <T extends Serializable> String put(@NonNull final T item, @NonNull final Class<T> clazz) {
        final String key = UUID.randomUUID().toString();
        if (!put(key, item, clazz)) return null;
        return key;
    }

    /**
     * Any exception while cloning, such as a field that cannot be serialized, yields false and
     * leaves an existing entry under the key untouched. On success an existing entry under the
     * same key is replaced.
     */
    public <T extends Serializable> boolean put(@NonNull final String key, @NonNull final T item, @NonNull final Class<T> clazz) {
        synchronized (lruCache) {
            try {
                lruCache.put(key, new CacheData<T>(clone(item, clazz), clazz));
            } catch (Exception exception) {
                return false;
            }
        }
        return true;
    }

    public void clear() {
        synchronized (lruCache) {
            lruCache.evictAll();
        }
    }

    public long size() {
        synchronized (lruCache) {
            return lruCache.size();
        }
    }

    /**
     * Example: stored as ArrayList, get(key, List.class) returns it, while get(key, String.class)
     * returns null.
     */
    private <T> T getItem(final CacheData data, Class<T> clazz) {
        if (clazz.isAssignableFrom(data.type)) return clazz.cast(data.item);
        return null;
    }

    /**
     * A round trip through an in-memory object stream gives an independent copy of the whole
     * object graph.
     */
    private <T extends Serializable> T clone(final T item, @NonNull final Class<T> clazz) throws Exception {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (final ObjectOutputStream stream = new ObjectOutputStream(output)) {
            stream.writeObject(item);
            stream.flush();
        }
        return clazz.cast(new ObjectInputStream(new ByteArrayInputStream(output.toByteArray())).readObject());
    }

    private static final class CacheData<T> {
        private final T item;
        private final Class<T> type;
        private CacheData(final T item, final Class<T> clazz) {
            this.item = item;
            this.type = clazz;
        }
    }
}
