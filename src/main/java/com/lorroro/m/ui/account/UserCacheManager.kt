package com.lorroro.m.ui.account

import com.lorroro.m.app.JApplication
import com.lorroro.m.cache.CurrentUserCache

object UserCacheManager {

    /**
     * The application's cache of the logged-in user, the one that login and logout update.
     */
    val currentUserCache: CurrentUserCache
        get() = JApplication.getInstance().currentUserCache
}
