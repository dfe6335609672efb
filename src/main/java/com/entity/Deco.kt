package com.entity

import com.google.gson.annotations.SerializedName

// 头像框信息
class Deco (
    @SerializedName("uid")
    var uid: String? = "", //用户id

    @SerializedName("nick")
    var nick: String? = "", // 昵称

    @SerializedName("type")
    var decoInfo: String? = "", // 头像框等级信息

    @SerializedName("sub_type")
    var subType: String? = "", // 卡片里面关注的标签

    @SerializedName("area")
    var area: String? = "", // 定位

    @SerializedName("avatar")
    var avatar: String? = "", // 头像

    @SerializedName("small_avatar")
    var smallAvatar: String? = "", // 小头像

    @SerializedName("big_avatar")
    var bigAvatar: String? = "", // 大头像

    @SerializedName("user_quality")
    var userQuality: String? = "" // 用户品质
)
