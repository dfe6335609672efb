package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 类描述：店铺视频
 */
class StoreVideosEntity(
        @SerializedName("is_over")
        val isOver: Int?,
        @SerializedName("list")
        val list: List<StoreVideo>?,
        @SerializedName("total")
        val total: Int?
)
