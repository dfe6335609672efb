/*
 * Gson-mapped home feed page: ContentInfo items plus an is_over code.
 */
package com.entity

import com.google.gson.annotations.SerializedName

data class CircleHomeInfo(
    @SerializedName("is_over")
    val isOver: Int? = 0,
    @SerializedName("list")
    val list: List<ContentInfo>? = listOf()
)
