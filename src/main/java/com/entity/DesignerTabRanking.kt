/*
 * Uses the same JSON keys as the designer tab entry, but types ranking_list items as
 * DesignerRankingListEntity and ranking as DesignerRankingUserInfo. The same shape therefore maps
 * to different classes.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerTabRanking: Parcelable {

    //排名列表
    @SerializedName("ranking_list")
    var rankingList: ArrayList<DesignerRankingListEntity> = arrayListOf<DesignerRankingListEntity>()

    //channel_list
    @SerializedName("channel_list")
    var channelList: ArrayList<ChannelBean> = arrayListOf<ChannelBean>()

    //中间推荐列表
    @SerializedName("deco_list")
    var decoList: DecoInfo? = null

    //排名内容
    @SerializedName("ranking")
    var ranking: DesignerRankingUserInfo? = null

    //频道内容
    @SerializedName("channel")
    var channel: ChannelBean? = null

    /**
     * The defaults of 0 and empty strings hold only when a key is absent, and an explicit JSON
     * null still replaces the nullable strings.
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
