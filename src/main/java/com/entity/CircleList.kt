package com.entity

import com.google.gson.annotations.SerializedName

/*
 *
 * 添加圈子
 * */
data class CircleList(
        @SerializedName("is_over") val isOver: Int? = 0,
        @SerializedName("list") val list: List<CircleInfo>? = ArrayList(),
        @SerializedName("join_count") var joinCount: Int? = 0 //可选圈子
)
