package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param score_info 多个设计师的打分分数
 * @param recommend_num 有推荐总人数
 * */
@Parcelize
data class ScoreInfo (
    var score_info: List<DesignerScore>? = arrayListOf(),
    var recommend_num: String?
): Parcelable
