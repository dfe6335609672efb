/*
 * Pairs a cover image id with its URL, mapped from snake_case JSON keys.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

class ImgInfo (
    @SerializedName("cover_img_id")
    val coverImgId: String?,
    @SerializedName("cover_img_id_url")
    val coverImgIdUrl: String?
)
