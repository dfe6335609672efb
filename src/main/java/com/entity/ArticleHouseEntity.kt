/*
 * Parcelable house details attached to an article: location, size, layout, construction,
 * inspiration and timing fields as nullable strings, plus a list of material entries.
 */
package com.entity

import android.os.Parcelable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the string fields, stuffs is non-null and each instance starts with its own empty mutable
 * list, so entries can be added without a null check.
 */
@Parcelize
class ArticleHouseEntity(
    var aid: String? = "",
    var area: String? = "",
    var area_code: String? = "",
    var area_name: String? = "",
    var area_ch: String? = "",
    var house_construction: String? = "",
    var room: String? = "",
    var house_size: String? = "",
    var house_type: String? = "",
    var house_gray: String? = "",
    var house_stuff: String? = "",
    var fitment_sum_time: String? = "",
    var in_sum_time: String? = "",
    var inspiration: String? = "",
    var design_organization: String? = "",
    var city: String? = "",

    var stuffs: ArrayList<ArticleStuffEntity> = arrayListOf()
) : Parcelable
