/*
 * The result reaches the caller only through the stateFunction callback, as a ProcessCode.
 */
package com.lorroro.video.process

import com.lorroro.video.config.ClipConfig
import com.lorroro.video.config.ProcessCode

/**
 * 视频处理进程：先configure传入配置，再process开始处理并回调结果
 */
interface IProcessCore {

    fun process(stateFunction: (ProcessCode) -> Unit)

    fun configure(processConfig: ClipConfig)
}
