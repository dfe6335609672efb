package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @description   :圈子头图热点
 */
@Parcelize
data class CircleLightTopicInfo(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("views")
    val views: Int? = 0,
    @SerializedName("cover")
    val cover: String? = "",
    @SerializedName("has_prize")
    val has_prize: Int? = 0,//是否包含奖励；0-不包含；1-包含
    @SerializedName("statSign")
    val statSign: String? = "",
    @SerializedName("link")
    val link: String? = ""
) : Parcelable
