/*
 * Gson model of one channel column entry, with @SerializedName tying each property to its server
 * JSON key.
 */
package com.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a non-null type such as link or title can still hold null if
 * the key is absent; only small_icon, sub_title, top_title and statSign are declared nullable, and
 * play_times alone is mutable.
 */
class ChannelBean(
        //专栏id
        @SerializedName("id")
        val id: Int,
        //显示的位置  输出1-3时表示第几列,输出0-2时表示 0=短视频栏 1=长视屏栏  2=特邀栏
        @SerializedName("display_type")
        val display_type: String,
        @SerializedName("location_no")
        val location_no: Int,
        @SerializedName("link")
        val link: String,
        @SerializedName("part_name")
        val part_name: String,
        @SerializedName("pic_url")
        val pic_url: String,
        @SerializedName("small_icon")
        val small_icon: String?,
        @SerializedName("sub_title")
        val sub_title: String?,
        @SerializedName("top_title")
        val top_title: String?,
        @SerializedName("title")
        val title: String,
        //5,专栏Tab  8,精彩推荐
        @SerializedName("statSign")
        val statSign: String?,
        //播放次数
        @SerializedName("play_times")
    var play_times:Int

)
