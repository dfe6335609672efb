package com.lorroro.m.net.cache

import android.content.Context
import com.entity.TabListInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.app.cache.LocalCache

/**
 * The research tab list of the last successful load, kept on the device.
 */
object TabListCache {
    private const val KEY_TAB_LIST = "research_tab_list"

    @JvmStatic
    fun saveTabList(context: Context?, data: TabListInfo?) {
        if (context == null) return
        LocalCache.getInstance(context).put(KEY_TAB_LIST, GsonFactory.getSingletonGson().toJson(data))
    }
}
