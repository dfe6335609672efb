/*
 * Holds a video source, a title and a start callback, which must be assigned before it is read.
 */
package com.lorroro.video.config

import com.lorroro.video.entity.VideoSourceInfo

class VideoPlayConfig {
    var videoInfo : VideoSourceInfo? = null
    var title: String? = null
    /**
     * 适配监听
     */
    lateinit var startVideoListener: () -> Unit
}
