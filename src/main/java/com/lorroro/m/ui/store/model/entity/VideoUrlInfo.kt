package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 类描述：用于存放视频地址信息
 */
class VideoUrlInfo(
        /**封面id  */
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
        /**播放地址  */
        @SerializedName("play_url")
        val playUrl: String?,
        /**缩略图 */
        @SerializedName("thumb_pic_url")
        val thumbPicUrl: String?,
        /**视频id  */
        @SerializedName("video_id")
        val videoId: String?
)
