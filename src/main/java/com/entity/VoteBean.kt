package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    投票
 */
@Parcelize
data class VoteBean(
    val before_text:String,// 投票文案
    val after_text: String,// 投票后文案
    var join_num: Int,// 投票人数
    val option_list: List<OptionBean>,// 投票选项
    val show_type: Int,// 投票样式，1:经典 2:简约
    val theme: String,// 主题色
    val vote_id: Int, // 投票id
    var showAll: Int // 是否需要展开
):Parcelable
