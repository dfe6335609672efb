package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 类描述：店铺视频
 */
class StoreVideo(
        /** 封面id  */
        @SerializedName("cover_img_id")
        val coverImgId: String?,
        /** 封面url  */
        @SerializedName("cover_img_id_url")
        var coverImgIdUrl: String?,
        /** 图片信息  */
        @SerializedName("img_info")
        val imgInfo: ImgInfo?,
        /** 视频id  */
        @SerializedName("video_id")
        val videoId: String?,
        /** 视频地址信息  */
        @SerializedName("video_url_info")
        val videoUrlInfo: VideoUrlInfo?,

        @SerializedName("id")
        val id: String?,
        @SerializedName("store_id")
        val storeId: String?,
        @SerializedName("title")
        val title: String?
)
