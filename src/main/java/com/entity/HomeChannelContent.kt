package com.entity

import com.google.gson.annotations.SerializedName

/**
 * @FileDescription 首页频道内容数据
 */
class HomeChannelContent(
    @SerializedName(value = "type") val type: Int,
    @SerializedName(value = "banner") val banner: ChannelBean,
    @SerializedName(value = "channel") val channel: ChannelBean,
    @SerializedName(value = "statSign") val statSign: String?,
)
