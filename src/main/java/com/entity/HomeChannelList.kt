package com.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * @FileDescription 首页频道列表数据
 */
class HomeChannelList(
    @SerializedName(value = "bannerRows") var bannerRows: ArrayList<HomeChannelContent>,
    @SerializedName(value = "type") var type: Int
)
