package com.telvovex.x.youtube.util;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import java.util.concurrent.TimeUnit;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

/**
 * In-memory cache of loaded infos, keyed by service, url and type. Entries expire after an hour
 * and the least recently used go first when it is full. Safe to use from any thread.
 */
public final class InfoCache {

    private static final InfoCache INSTANCE = new InfoCache();
    private static final int MAX_ITEMS_ON_CACHE = 60;
    private static final long EXPIRATION_MILLIS = TimeUnit.HOURS.toMillis(1);

    private final LruCache<String, CacheData> lruCache = new LruCache<>(MAX_ITEMS_ON_CACHE);

    private InfoCache() {
    }

    public static InfoCache getInstance() {
        return INSTANCE;
    }

    public void putInfo(int serviceId, String url, Info info, InfoItem.InfoType type) {
        synchronized (lruCache) {
            lruCache.put(keyOf(serviceId, url, type),
                    new CacheData(info, System.currentTimeMillis() + EXPIRATION_MILLIS));
        }
    }

    public void removeInfo(int serviceId, String url, InfoItem.InfoType type) {
        synchronized (lruCache) {
            lruCache.remove(keyOf(serviceId, url, type));
        }
    }

    /**
     * The cached info, or null when there is none or it has expired.
     */
    @Nullable
    public Info getFromKey(int serviceId, String url, InfoItem.InfoType type) {
        synchronized (lruCache) {
            final String key = keyOf(serviceId, url, type);
            final CacheData data = lruCache.get(key);
            if (data == null) return null;
            if (System.currentTimeMillis() > data.expireTimestamp) {
                lruCache.remove(key);
                return null;
            }
            return data.info;
        }
    }

    private static String keyOf(int serviceId, String url, InfoItem.InfoType type) {
        return serviceId + ":" + type.ordinal() + ":" + url;
    }

    private static final class CacheData {
        private final Info info;
        private final long expireTimestamp;

        private CacheData(Info info, long expireTimestamp) {
            this.info = info;
            this.expireTimestamp = expireTimestamp;
        }
    }
}
