package com.entity

import com.google.gson.annotations.SerializedName

/**
 * @description   : 圈子头部热点数据
 */
data class CircleHeadData(
    @SerializedName("list")
    val list: List<CircleInfo>? = listOf(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("browsed")
    val browsed: Int? = 0
)
