/*
 * Keeps per-stage list state in memory for the view model's lifetime, keyed by a stage string.
 * saveStageData stores a page number, a content list and an over flag under that key, and
 * getStageInfo reads them back. stageEvent is a separate event stream for stage changes.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import com.entity.ContentInfo
import com.entity.DiarySquareCacheInfo
import com.lorroro.base.livedata.ManualPreventLiveEvent
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import java.util.HashMap

class DiarySquareEventViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * 阶段完状态变化监听类
     */
    val stageEvent = ManualPreventLiveEvent<String>()

    /**
     * 缓存阶段接口信息
     */
    private val stageCache = HashMap<String, DiarySquareCacheInfo>()


    /**
     * 保存阶段信息
     */
    fun saveStageData(stage: String, page: Int, data: List<ContentInfo>, over: Int) {
        // A new info object replaces any earlier entry for the same stage, and its list copies the
        // elements of data, so later changes to the caller's list do not reach the cache.
        stageCache[stage] = DiarySquareCacheInfo().apply {
            this.page = page
            dataList.clear()
            dataList.addAll(data)
            this.isOver = over
        }
    }

    /**
     * 获取阶段内容
     */
    fun getStageInfo(stage: String): DiarySquareCacheInfo? {
        // Returns null for a stage that was never saved.
        return stageCache[stage]
    }

}
