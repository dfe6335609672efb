/*
 * The companion holds one process-wide context. install must run before anything reads context or
 * installer, and each read of installer builds a new wrapper around the stored context.
 */
package com.lorroro.analysis

import android.content.Context
import com.lorroro.analysis.analysis.BaseAnalysisUtil

/**
 * 统计模块的安装入口：保存应用的 Context，统计请求从这里读取设备和网络信息。
 * AnalysisManager.initialize 时安装，同时打开统计库。
 */
class AnalysisInstaller private constructor(val appContext: Context?) {

    companion object {
        var context: Context? = null
            private set

        val installer: AnalysisInstaller
            get() = AnalysisInstaller(context)

        fun install(context: Context) {
            // applicationContext keeps an Activity from being held; the fallback covers a context
            // whose applicationContext is null.
            this.context = context.applicationContext ?: context
            // 打开本地的统计库（hhz_log）并开始定时上报
            BaseAnalysisUtil.init(this.context!!)
        }
    }
}
