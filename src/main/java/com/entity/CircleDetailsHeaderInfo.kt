package com.entity

import com.google.gson.annotations.SerializedName

/**
 * 圈子 头部 详情 服务器返回 数据
 */
data class CircleDetailsHeaderInfo(
        @SerializedName("row")
        var row: CircleInfo? = CircleInfo())
