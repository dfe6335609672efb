/*
 * Holds the display fields of a commodity card, which Gson reads from the listed JSON keys, and
 * which can be passed between Android components as a Parcelable.
 */
package com.lorroro.m.im.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so callers must still check for null even though each one starts empty
 * or zero.
 */
@Parcelize
class IMCommodityCardActivityEntity
(
        @SerializedName("title")
        var title: String? = "",
        @SerializedName("desc")
        var desc: String? = "",
        @SerializedName("type")
        var type: Int? = 0,
        @SerializedName("image")
        var image: String? = "",
        @SerializedName("link")
        var link: String? = "",
        @SerializedName("statSign")
        var statSign: String? = ""
):Parcelable
