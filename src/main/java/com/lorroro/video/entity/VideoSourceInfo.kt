/*
 * Holds a video's title, cover URL and URL, each defaulting to empty.
 */
package com.lorroro.video.entity

class VideoSourceInfo(
    val title: String? = "",
    val coverUrl: String? = "",
    val url: String? = ""
)
