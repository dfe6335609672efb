package com.lorroro.m.net.cache

import android.content.Context
import com.entity.WaterFallInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.app.cache.LocalCache
import com.lorroro.lib.web.ApiModel

/**
 * The last first page and head of a big tag, kept under the tag id so that the tag page can show
 * them while offline. A read that finds nothing gives a model with code 0.
 */
object BigTagCache {
    private const val KEY_CONTENT = "big_tag_content_"
    private const val KEY_HEAD = "big_tag_head_"

    @JvmStatic
    fun saveBigTag(context: Context, data: WaterFallInfo?, tagId: String?) {
        LocalCache.getInstance(context).put(KEY_CONTENT + tagId, GsonFactory.getSingletonGson().toJson(data))
    }

    @JvmStatic
    fun getBigTag(context: Context, tagId: String?): ApiModel<WaterFallInfo> =
        RequestCacheHelper.getCachedModel(KEY_CONTENT + tagId, context, WaterFallInfo::class.java)

    @JvmStatic
    fun saveBigTagHead(context: Context, data: WaterFallInfo?, tagId: String?) {
        LocalCache.getInstance(context).put(KEY_HEAD + tagId, GsonFactory.getSingletonGson().toJson(data))
    }

    @JvmStatic
    fun getBigTagHead(context: Context, tagId: String?): ApiModel<WaterFallInfo> =
        RequestCacheHelper.getCachedModel(KEY_HEAD + tagId, context, WaterFallInfo::class.java)
}
