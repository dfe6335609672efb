/*
 * Parcelable holder pairing a shop section title with its shop list.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationCompanyShopInfo:Parcelable {
    var shop_title: String? = ""
    var shop_list: List<DecorationShopInfo>? = arrayListOf()

}
