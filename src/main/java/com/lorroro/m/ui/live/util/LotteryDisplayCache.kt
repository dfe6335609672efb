/*
 * Remembers in memory which lottery ids were marked shown; null or negative ids always read as not
 * shown, while markShown stores any non-null id.
 */
package com.lorroro.m.ui.live.util

object LotteryDisplayCache {

    private val mCache: HashMap<Long, Boolean> by lazy { HashMap<Long, Boolean>() }

    fun isShown(lotteryId: Long?): Boolean {
        return if (lotteryId == null || lotteryId < 0) {
            false
        } else {
            mCache[lotteryId] ?: false
        }
    }

    fun markShown(lotteryId: Long?) {
        if (lotteryId != null) {
            mCache[lotteryId] = true
        }
    }
}
