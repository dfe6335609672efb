/*
 * Parcelable meal package: a total, title, description, combo list and link.
 */
package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

    /**
     * SuppressLint silences the missing-CREATOR check, since Parcelize generates it.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    class MealInfo(
        var meal_total: Int = 0,
        var meal_title: String = "",
        var meal_desc: String = "",
        var meal_list: ArrayList<MealListBean> = arrayListOf(),
        var link: String = "" // 查看全部跳
    ) : Parcelable
