package com.lorroro.m.ui.account

import com.lorroro.m.tagconvert.UserCache

object UserCacheManager {

    /**
     * Built once, on first access; lazy's default mode synchronizes that creation.
     */
    val currentUserCache: UserCache by lazy { UserCache() }
}
