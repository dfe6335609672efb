/*
 * Holds two process-wide LRU caches, one for lists and one for strings, keyed by caller-chosen
 * strings. Each put stores a value only when its key is still empty.
 */
package com.lorroro.base.utils.location

import android.util.LruCache

object AreaJsonCache {
    const val areaJsonListKey = "area_json_to_list_key"
    private var listCache: LruCache<String, MutableList<Any>>
    private var stringCache: LruCache<String, String>

    init {
        //Get the max memory (KB)
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        //Cache allocation
        val cacheSize = maxMemory / 8
        // Each entry counts as one toward this limit, because sizeOf is not overridden.
        listCache = LruCache(cacheSize)
        stringCache = LruCache(cacheSize)
    }

    /**
     * get cached string by key
     */
    fun getCachedString(key: String): String? {
        return stringCache.get(key)
    }

    fun <T> getCachedList(key: String): MutableList<T>? {
        // The cast is unchecked, so reading with a different T than was stored fails only later,
        // when elements are used.
        @Suppress("UNCHECKED_CAST")
        return listCache.get(key) as MutableList<T>?
    }


    fun putCachedString(json: String?, key: String) {
        // Null input and keys already cached are ignored, so the first stored value for a key
        // stays.
        if (json != null && getCachedString(key) == null) stringCache.put(key, json)
    }

    fun <T> putCachedList(key: String, res: MutableList<T>?) {
        if (res != null && getCachedList<T>(key) == null) listCache.put(key, res as MutableList<Any>)
    }
}
