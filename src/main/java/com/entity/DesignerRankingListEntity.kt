/*
 * Models one ranking block read through Gson, where each @SerializedName ties a JSON key to a
 * property; the block holds title and subtitle styling, background, link and a list of user
 * entries.
 */
package com.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because titleInfo, margin and circle have no defaults, Kotlin generates no no-argument
 * constructor, so the "" and empty-list defaults apply only when this class is built from Kotlin
 * code.
 */
class DesignerRankingListEntity(
        @SerializedName("rank_name")
        var rankName: String? = "",

        @SerializedName("ranking_link")
        var rankingLink: String? = "",

        @SerializedName("title_info")
        var titleInfo: DesignerRankingTitleInfo?,

        @SerializedName("sub_title_info")
        var subTitleInfo: DesignerRankingTitleInfo?,

        @SerializedName("margin")
        var margin: Int?,

        @SerializedName("background_photo")
        var bgPhoto: String? = "",

        @SerializedName("circle")
        var circle: Int?,

        @SerializedName("sub_title")
        var subTitle: String? = "",

        @SerializedName("word_color")
        var wordColor: String? = "",

        @SerializedName("head_img_new")
        var headImgNew: String? = "",

        @SerializedName("head_img")
        var headImg: String? = "",

        @SerializedName("statSign")
        var statSign: String? = "",


        @SerializedName("user_info")
        var userinfoList: ArrayList<DesignerRankingUserInfo> = ArrayList()
)
