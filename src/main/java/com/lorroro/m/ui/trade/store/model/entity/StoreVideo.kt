/*
 * Holds one store video parsed by Gson, mapping snake_case JSON keys to properties.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys give null; only coverImgIdUrl is a var and can be
 * reassigned after parsing.
 */
class StoreVideo(
        @SerializedName("cover_img_id")
        val coverImgId: String?,
        @SerializedName("cover_img_id_url")
        var coverImgIdUrl: String?,
        @SerializedName("img_info")
        val imgInfo: ImgInfo?,
        @SerializedName("video_id")
        val videoId: String?,
        @SerializedName("video_url_info")
        val videoUrlInfo: VideoUrlInfo?,
        val id: String?,
        @SerializedName("store_id")
        val storeId: String?,
        val title: String?
)
