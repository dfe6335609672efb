package com.lorroro.m.net.cache

import android.content.Context

/**
 * Flags of the feed cache that hold for one run of the app, kept in their own preferences file.
 * Leaving the app clears them, so the next start treats the feed cache as fresh.
 */
object FeedCache {
    private const val PREFS_FLAGS = "feed_cache_flags"

    @JvmStatic
    fun resetFlags(context: Context) {
        context.getSharedPreferences(PREFS_FLAGS, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
