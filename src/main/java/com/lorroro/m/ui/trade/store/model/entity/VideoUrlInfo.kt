/*
 * Holds a video's URL and id strings, each read by Gson from the snake_case key named in
 * SerializedName.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are nullable vals, so an absent key yields null and no value can be
 * reassigned once parsed.
 */
class VideoUrlInfo(
        @SerializedName("cover_pic_id")
        val coverPicId: String?,
        @SerializedName("gif_url")
        val gifUrl: String?,
        @SerializedName("new_pic_url")
        val newPicUrl: String?,
        @SerializedName("o_500_url")
        val o500Url: String?,
        @SerializedName("ori_pic_url")
        val oriPicUrl: String?,
        @SerializedName("pic_url")
        val picUrl: String?,
        @SerializedName("play_url")
        val playUrl: String?,
        @SerializedName("thumb_pic_url")
        val thumbPicUrl: String?,
        @SerializedName("video_id")
        val videoId: String?
)
