/*
 * Carries the input and output paths and the millisecond start and end times that
 * FfmpegClipper.clip checks and turns into an ffmpeg command.
 */
package com.lorroro.video.config

import android.content.Context

class ClipConfig(
    val context: Context,
    /**
     * 输入路径
     */
    val inputPath: String? = "",
    /**
     * 保存路径
     */
    val outputPath: String? = "",
    /**
     * 裁剪像素
     */
    val cropX: Int? = 0,
    val cropY: Int? = 0,
    /**
     * 开始时间，单位毫秒,>=0
     */
    val startTime: Long = 0,//单位毫秒
    /**
     * 结束时间，单位毫秒,>=0
     */
    val endTime: Long = 0

)
