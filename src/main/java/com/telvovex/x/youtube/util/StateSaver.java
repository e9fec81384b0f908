package com.telvovex.x.youtube.util;

import android.content.Context;

import java.io.File;

/**
 * Owns the cache folder where screens may keep saved state in files. init must run once before
 * use (App does it).
 */
public final class StateSaver {

    private static final String CACHE_DIR_NAME = "state_cache";

    private static File cacheDir;

    private StateSaver() {
    }

    public static void init(Context context) {
        cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
    }

    /**
     * Deletes every saved state file.
     */
    public static void clearStateFiles() {
        if (cacheDir == null) return;
        final File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (final File file : files) {
            file.delete();
        }
    }
}
