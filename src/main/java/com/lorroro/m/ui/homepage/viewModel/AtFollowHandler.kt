/*
 * Replaces the cached AccountCacheManager.followList with the response's follow list.
 */
package com.lorroro.m.ui.homepage.viewModel

import com.entity.AtFollowList
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.lib.web.ApiModel

internal object AtFollowHandler : (ApiModel<AtFollowList>) -> Unit {
    override fun invoke(it: ApiModel<AtFollowList>) {
        // An empty or null list leaves the existing cache untouched rather than clearing it.
        if (it.data.getFollow_list() != null && it.data.getFollow_list().size > 0) {
            val list = AccountCacheManager.followList
            list.clear()
            list.addAll(it.data.follow_list)
        }
    }
}
