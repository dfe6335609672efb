/*
 * Parcelable holder for an activity's title, description, total, link and its list of decoration
 * discounts.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class CompanyActivityInfo : Parcelable{
    var activity_title = ""
    var activity_desc = ""
    var activity_total = ""
    var link = ""
    var activity_list = arrayListOf<HZUserInfo.DecorationDiscounts>()
}
