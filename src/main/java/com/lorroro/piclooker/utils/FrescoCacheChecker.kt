/*
 * Reports whether Fresco already holds an image under a SimpleCacheKey made from the raw url
 * string. It checks the bitmap memory cache first, and looks in the main disk cache synchronously
 * only on a miss.
 */
package com.lorroro.piclooker.utils

import com.facebook.cache.common.SimpleCacheKey
import com.facebook.drawee.backends.pipeline.Fresco

object FrescoCacheChecker {
    fun isCached(url: String): Boolean {
        val cacheKey = SimpleCacheKey(url)
        val isInBitmapMemoryCache =
            Fresco.getImagePipelineFactory().bitmapCountingMemoryCache
                .contains(cacheKey)
        if (isInBitmapMemoryCache) {
            return true
        }
        val isInDiskCacheSync =
            Fresco.getImagePipelineFactory().mainFileCache
                .hasKeySync(cacheKey)
        return isInDiskCacheSync
    }
}
