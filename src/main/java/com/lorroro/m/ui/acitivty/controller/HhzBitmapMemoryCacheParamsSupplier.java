/*
 * Supplies Fresco's bitmap memory cache limits, sizing the cache from the app's memory class and
 * lowering the entry cap on newer releases.
 */
package com.lorroro.m.ui.acitivty.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class HhzBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MAX_CACHE_ENTRIES_LOLLIPOP = 64;
    private static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;
    private static final int MAX_EVICTION_QUEUE_ENTRIES = Integer.MAX_VALUE;
    private static final int MAX_EVICTION_QUEUE_SIZE = Integer.MAX_VALUE;
    private final ActivityManager mActivityManager;

    public HhzBitmapMemoryCacheParamsSupplier(Context context) {
        this.mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        int maxMemoryCacheSize = getMaxCacheSize();
        int i = MAX_CACHE_ENTRIES;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later hold at most 64 cached bitmaps rather than 256; the other three
            // limits stay unbounded at Integer.MAX_VALUE.
            i = 64;
        }
        return new MemoryCacheParams(maxMemoryCacheSize, i, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /** Picks the bitmap memory cache size from the app's memory class. */
    private int getMaxCacheSize() {
        int maxMemory = Math.min(this.mActivityManager.getMemoryClass() * 1048576, Integer.MAX_VALUE);
        // Memory class is in megabytes: below 32 MB gives 4 MB, below 64 MB gives 6 MB, before
        // Honeycomb 8 MB, otherwise a quarter, so class 128 yields 32 MB.
        return maxMemory < 33554432 ? 4194304 : maxMemory < 67108864 ? 6291456 : Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 8388608 : maxMemory / 4;
    }
}
