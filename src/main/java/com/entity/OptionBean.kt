package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

// option_remark: 标签名称
// option_id： 标签Id
@Parcelize
data class OptionBean(var is_select: Int, var join_num: Int, val option_id: Int, val option_remark: String) :
    Parcelable
