/*
 * Sizes Fresco's in-memory bitmap cache from the memory class the ActivityManager reports for the
 * app, and supplies the resulting MemoryCacheParams to the image pipeline each time get() is
 * called. The byte budget comes from computeMaxCacheSize(), and the entry limit depends on the
 * platform level.
 */
package com.lorroro.piclooker.imageloader;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * 图片配置
 */
public class ImageCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private static final int MAX_CACHE_ENTRIES_PRE_L = 256;
    private static final int MAX_CACHE_ENTRIES_POST_L = 64;
    private static final int MAX_EVICTION_ITEMS = Integer.MAX_VALUE;
    private static final int MAX_EVICTION_SIZE = Integer.MAX_VALUE;
    private final ActivityManager mActivityManager;
    private static final int MAX_EVICTION_COUNT = Integer.MAX_VALUE;

    public ImageCacheParamsSupplier(Context context) {
        mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /**
     * Turns the memory class, in megabytes, into a budget in bytes. For example, a class of 48
     * gives 48 MB, which is under 64 MB, so the result is 6 MB. A class of 256 on Honeycomb or
     * later gives 256 MB / 4 = 64 MB.
     */
    private int computeMaxCacheSize() {
        final int MB = 1048576;
        int class_max = mActivityManager.getMemoryClass();
        int maxmem = Math.min(class_max * MB, Integer.MAX_VALUE);
        if (maxmem < 32 * MB) {
            return 4 * MB;
        } else if (maxmem < 64 * MB) {
            return 6 * MB;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                return 8 * MB;
            } else {
                // 25% of our class max size
                return maxmem / 4;
            }
        }
    }

    @Override
    public MemoryCacheParams get() {
        // In Fresco's order, the arguments are the total cache bytes, the maximum entries, the
        // eviction queue bytes, the eviction queue entries and the largest single entry. The same
        // computed budget is reused for the eviction queue.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                computeMaxCacheSize(),                                  //最大图片内存缓存空间
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? MAX_CACHE_ENTRIES_POST_L : MAX_CACHE_ENTRIES_PRE_L, //Max cache entries  缓存图片的最大数目
                computeMaxCacheSize(),
                MAX_EVICTION_ITEMS,
                MAX_EVICTION_COUNT);
        return bitmapCacheParams;
    }
}
