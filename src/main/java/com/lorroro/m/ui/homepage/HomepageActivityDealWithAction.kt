/*
 * Writes the given string into the cached area's area_name, and does nothing when AreaCache.load()
 * returns null.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.app.cache.AreaCache

object HomepageActivityDealWithAction : (String) -> Unit {

    override fun invoke(it: String) {
        AreaCache.load()?.let { it2 ->
            it2.area_name = it
        }
    }
}
