/*
 * Describes one designer tab feed entry as mutable Gson-mapped fields: tips, rankings, channels, a
 * recommendation block and a survey, tagged with a type code and a stat sign. Its ranking list
 * holds entries of this same class, so entries can nest.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerTabContentInfo: Parcelable {

    //设计师tips列表
    @SerializedName("tips_list")
    var tipsList: ArrayList<ItemBannerInfo>? = ArrayList()

    //排名列表
    @SerializedName("ranking_list")
    var rankingList: ArrayList<DesignerTabContentInfo> = ArrayList()

    //channel_list
    @SerializedName("channel_list")
    var channelList: ArrayList<ChannelContent> = ArrayList()

    //中间推荐列表
    @SerializedName("deco_list")
    var decoList: DecoInfo? = null

    //排名内容
    @SerializedName("ranking")
    var ranking: DesignerRankingListEntity? = null

    //频道内容
    @SerializedName("channel")
    var channel: ChannelBean? = null

    /**
     * Stays 0 when the key is absent, because the class has a no-argument constructor that Gson
     * can call.
     */
    @SerializedName("type")
    var type =0

    @SerializedName("small_survey")
    var smallSurvey: SmallSurvey?=null

    @SerializedName("statSign")
    var statSign: String?=""


    @SerializedName("all_ranking_link")
    var allRankingLink: String?=""


}
