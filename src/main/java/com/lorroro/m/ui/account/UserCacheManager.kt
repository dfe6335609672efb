package com.lorroro.m.ui.account

import com.lorroro.m.cache.CurrentUserCache

object UserCacheManager {

    /**
     * Built once, on first access; lazy's default mode synchronizes that creation.
     */
    val currentUserCache: CurrentUserCache by lazy { CurrentUserCache() }
}
