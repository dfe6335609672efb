/*
 * A singleton entry point that owns one lazily created VideoPlayConfig and at most one
 * FfmpegProcessor. The setters write straight into the shared config, and setToken stores the
 * token in its title field. initProcess must run before setStateListener: the listener call only
 * reaches a processor that already exists and otherwise returns null. Calling initProcess again
 * reuses the same processor and reconfigures it with the new ClipConfig.
 */
package com.lorroro.video.api

import com.lorroro.video.config.ClipConfig
import com.lorroro.video.config.ProcessCode
import com.lorroro.video.config.VideoPlayConfig
import com.lorroro.video.entity.VideoSourceInfo
import com.lorroro.video.process.FfmpegProcessor
import com.lorroro.video.process.IProcessCore
import kotlin.jvm.JvmStatic

object HHZPlayerAPI {

    private val configLazy = lazy {
        VideoPlayConfig()
    }
    private val config get() = configLazy.value
    private var processCore: FfmpegProcessor? = null

    @JvmStatic
    fun getPlayerConfig(): VideoPlayConfig {
        return config
    }

    /**设置视频加密的Token*/
    @JvmStatic
    fun setToken(token: String?) {
        config.title = token
    }


    /**设置视频信息*/
    @JvmStatic
    fun setVideoInfo(videoInfo: VideoSourceInfo?) {
        config.videoInfo = videoInfo
    }

    /**初始化ffmpeg进程*/
    @JvmStatic
    fun initProcess(processConfig: ClipConfig): IProcessCore? {
        if (processCore == null) {
            processCore = FfmpegProcessor()
        }
        processCore?.configure(processConfig)
        return processCore
    }

    /**初始化视频开始监听器*/
    @JvmStatic
    fun setStartVideoListener(listener: () -> Unit) {
        config.startVideoListener = listener
    }

    /**设置处理开始状态监听器*/
    @JvmStatic
    fun setStateListener(listener: (code: ProcessCode) -> Unit): IProcessCore? {
        // With no prior initProcess call, processCore is null, so nothing runs and the listener is
        // never registered.
        processCore?.process(listener)
        return processCore
    }
}
