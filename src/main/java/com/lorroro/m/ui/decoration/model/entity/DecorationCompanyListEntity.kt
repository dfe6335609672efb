/*
 * Holds one page of decoration company data: a title, the allType ints and the combo records. Gson
 * reads them from the all_type, title and list keys, and the class is parcelable through
 * Parcelize.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyListEntity(
    @SerializedName("all_type")
    var allType: List<Int>? = ArrayList(),
    @SerializedName("title")
    var title: String? = "",

    @SerializedName("list")
    var list: MutableList<DecorationCompanyComboInfo> = ArrayList()

) : Parcelable{
    /**
     * These constants are strings rather than ints and step by 100.
     */
    companion object {
        //套餐
        const val TYPE_DECORATION_SUB_FRAGMENT_COMBO = "100"
        //便签
        const val TYPE_DECORATION_SUB_FRAGMENT_NOTE = "200"
        //评价
        const val TYPE_DECORATION_SUB_FRAGMENT_EVALUATION = "300"
        //服务流程
        const val TYPE_DECORATION_SUB_FRAGMENT_SERVICE_FLOW = "400"

    }
}
