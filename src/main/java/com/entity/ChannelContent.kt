package com.entity

import com.google.gson.annotations.SerializedName

/**
 * note: 频道赛事内容
 */
class ChannelContent(
        //Type 输出1#专栏类型  5#专栏内部Item type
        @SerializedName("type")
        val type: Int,
        @SerializedName("banner")
        val banner: ChannelBean,
        @SerializedName("channel")
        val channel: ChannelBean,
        @SerializedName("statSign")
        val statSign: String?
)
