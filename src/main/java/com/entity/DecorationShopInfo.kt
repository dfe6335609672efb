/*
 * Carries shop details as a Parcelable so it can be passed in an Android Bundle or Intent;
 * @Parcelize generates the write and read code from the constructor properties.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorationShopInfo(
    var business_status: Int = 0,
    var distance: Float = 0f,
    var merchants: String? = "",
    var shop_name: String? = "",
    var background_url: String? = "",
    var contact_phone: String? = "",
    var lat: Float? = 0f,
    var lng: Float? = 0f,
    var business_hours: List<String> = ArrayList(),
    var distance_word: String? = "",
    var link: String? = ""
) : Parcelable
