/*
 * Parcelable combo entry that can be built with no arguments: most fields default to empty
 * strings, and combo_back_image to a new ComboBackImageBean.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MealListBean(
    var combo_title: String = "",
    var combo_deuce: String = "",
    var combo_img: String = "",
    var combo_price: String = "",
    var combo_link: String = "",
    var statSign: String = "",
    var combo_id: String = "",
    var combo_type: String? = "",
    var combo_back_image: ComboBackImageBean? = ComboBackImageBean()
) : Parcelable
