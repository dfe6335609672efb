package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 家装案例
 */
@Parcelize
@SuppressLint("ParcelCreator")
class EffectInfoBean(
    var house_area:Int=0,
    var quoted_pric:Int =0,
    var eid:String="",
    var case_name:String="",
    var house_type:String="",
    var statSign:String = "",
    /**
     * Starts as an empty list, so a bean built in code has no images rather than null.
     */
    var effect_img:MutableList<EffectImgBean> = mutableListOf()
) : Parcelable{
}
