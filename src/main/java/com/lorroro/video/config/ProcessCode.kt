/*
 * Outcome of one video processing run: finished, cancelled, or failed.
 */
package com.lorroro.video.config

/**
 * 视频处理结果：ffmpeg会话完成后回调给调用方
 */
enum class ProcessCode {
    SUCCESS,
    CANCEL,
    ERROR
}
