/*
 * Keeps a most-recent-first list of at most three @-mentioned users, stored as Gson JSON of
 * AtEvent in SpUtils under the key "LatelyAtUser". New mentions are parsed and reversed so the
 * latest comes first, then placed ahead of the stored list. The combined list is de-duplicated by
 * uid, keeping the first occurrence, cut to maxSize and written back. saveMentions only serializes
 * a list and sends it through the same merge.
 */
package com.lorroro.mobile.utils

import android.content.Context
import com.alibaba.android.arouter.utils.TextUtils
import com.entity.AtEvent
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.SpUtils

object AtUserHelper {
    // 最近@用户最多保存的数量
    private const val maxSize = 3

    /**
     * Example: new [A,B] with stored [C,A] becomes [B,A], then [B,A,C,A], then [B,A,C], which is
     * saved. An empty argument leaves arr empty, so only the stored list is re-deduplicated and
     * trimmed.
     */
    fun mergeAndSaveMentions(context: Context?, mentionListJson: String) {
        val gson = GsonFactory.getSingletonGson()
        var result = mutableListOf<AtEvent>()
        val arr = mutableListOf<AtEvent>()
        val newMention = mentionListJson
        if (TextUtils.isEmpty(newMention).not()) {
            val atUserEvents: List<AtEvent> = gson.fromJson(newMention, object : TypeToken<List<AtEvent>>() {}.type)
            if (atUserEvents.isNotEmpty()) {
                arr.addAll(atUserEvents)
            }
            // Reversing puts the last mention of the new batch first.
            arr.reverse()
        }

        val lately = SpUtils.getString(context, "LatelyAtUser")
        if (TextUtils.isEmpty(lately)) {
            result.addAll(arr.distinctBy { it.uid })
        } else {
            val atUserEvents: List<AtEvent> = gson.fromJson(lately, object : TypeToken<List<AtEvent>>() {}.type)
            arr.addAll(atUserEvents)
            val temp = mutableListOf<AtEvent>()
            // Keeps the first entry per uid. New mentions come before stored ones, so a user
            // mentioned again moves to the front and the old copy is dropped.
            arr.forEach { nouse ->
                var dup = false
                temp.forEach error@{ exist ->
                    if (nouse.uid == exist.uid) {
                        dup = true
                        return@error
                    }
                }
                if (!dup) {
                    temp.add(nouse)
                }
            }
            result = temp
        }

        // The subList view is serialized at once, so it is never kept beyond this call.
        result = if (result.size > maxSize) result.subList(0, maxSize) else result
        SpUtils.putString(context, "LatelyAtUser", gson.toJson(result))
    }

    fun saveMentions(context: Context, mentionList: List<AtEvent>) {
        val json = GsonFactory.getSingletonGson().toJson(mentionList)
        mergeAndSaveMentions(context, json)
    }
}
