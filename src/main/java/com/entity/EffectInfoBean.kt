package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 家装案例
 */
@Parcelize
@SuppressLint("ParcelCreator")
class EffectInfoBean : Parcelable{
    var house_area:Int=0
    var quoted_pric:Int =0
    var eid=""
    var case_name=""
    var house_type=""
    var statSign = ""
    /**
     * Starts as an empty list, so a bean built in code has no images rather than null.
     */
    var effect_img:MutableList<EffectImgBean> = mutableListOf()
}
