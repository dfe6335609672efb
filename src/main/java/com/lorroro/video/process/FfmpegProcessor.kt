/*
 * Hands clipping to FfmpegClipper with the stored ClipConfig; configure must run before process,
 * because reading the lateinit config before that throws.
 */
package com.lorroro.video.process

import com.lorroro.video.config.ClipConfig
import com.lorroro.video.config.ProcessCode
import com.lorroro.video.ffmpeg.FfmpegClipper

class FfmpegProcessor : IProcessCore {

    lateinit var config: ClipConfig

    override fun process(stateFunction: (ProcessCode) -> Unit) {
        FfmpegClipper.clip(config, stateFunction)
    }

    override fun configure(processConfig: ClipConfig) {
        config = processConfig
    }
}
