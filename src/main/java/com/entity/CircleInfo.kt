/*
 * Parcelable Gson-mapped model of one circle, with each JSON key bound by @SerializedName to a
 * nullable property that has a default. The var properties (join count, join status, committee
 * flag, publish settings, share info, isFirstOne) can be changed after parsing, and Parcelize
 * carries those changes when the object is passed on. The companion constants give the string or
 * Int codes that circleType, userStatus, canJoin and join_committee are compared against.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 说明:圈子列表数据 -- 圈子信息实体
 */
@Parcelize
data class CircleInfo(
    /*城市圈，默认为0，开放为1*/
    @SerializedName("can_join")
    val canJoin: String? = "",

    @SerializedName("circle_desc")
    val circleDesc: String? = "",

    @SerializedName("num")
    val num: Int? = 0,

    @SerializedName("recent_count")
    val recent_count: Int? = 0,


    @SerializedName("circle_id")
    val circleId: String? = "",

    @SerializedName("circle_logo")
    val circleLogo: String? = "",
    @SerializedName("cover_img")
    val circleImg: String? = "",

    @SerializedName("circle_name")
    val circleName: String? = "",

    @SerializedName("remark")
    val remark: String? = "",

    @SerializedName("total")
    val total: Int? = 0,

    @SerializedName("join_count")
    var joinCount: Int? = 0,

    @SerializedName("member_name")
    val memberName: String? = "",

    @SerializedName("avatar_list")
    val avatarList: List<String>? = listOf(),

    @SerializedName("join_status")
    var userStatus: Int? = 0,

    @SerializedName("statSign")
    var statSign: String? = "",
    /*发表设置*/
    @SerializedName("publish_setting")
    var publish_setting: PublishSetting? = PublishSetting(),

    // 是否为第一个圈子
    var isFirstOne: Boolean? = false,
    /*是否是委员；0-不是；1-是*/
    @SerializedName("join_committee")
    var join_committee: String? = "",
    /*进圈总数*/
    @SerializedName("content_count")
    val content_count: Int? = 0,

    @SerializedName("light_topic")
    val lightTopic: List<CircleLightTopicInfo>? = listOf(),
    @SerializedName("circle_type")
    val circleType: String? = "", // 圈子类型，15-自定义圈
    @SerializedName("share_info")
    var shareInfo: ApiShareInfo? = null
) : Parcelable {


    // Type codes are Strings because circleType is a String, so compare them with equals, not
    // against Ints.
    companion object {
        const val CIRCLE_DIY = "15"
        const val CIRCLE_SHOPPING_CART = "7" //购物车
        const val CIRCLE_FOREST_HOME = "2" //森林主
        const val CIRCLE_KITCHEN = "14" //厨房

        /**
         * Int codes for userStatus, which maps the join_status key.
         */
        val HAS_NOT_JOIN = 0 // 未加入
        val HAS_JOIN = 1 // 已加入

        /**
         * String codes for canJoin, where "1" means open and "0" is the default.
         */
        val USER_CAN_JOIN = "1"
        val USER_CAN_NOT_JOIN = "0"

        /**
         * String codes for join_committee.
         */
        val IS_COMMITTEE = "1" //0-不是；1-是
        val NOT_COMMITTEE = "0" //0-不是；1-是
    }
}
