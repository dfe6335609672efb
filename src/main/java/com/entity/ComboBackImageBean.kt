package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

// 优惠套餐返回的背景图
@Parcelize
class ComboBackImageBean(
    //6套餐背景图
    var six_combo_link: String? = "",

    //8套餐背景图
    var eight_combo_link: String? = ""
) : Parcelable
