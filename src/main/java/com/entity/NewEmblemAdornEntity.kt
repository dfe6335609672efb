/*
 * Parcelable model pairing a type and stat sign with a totem info object read from the JSON key
 * totem_info.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewEmblemAdornEntity(
    var type: String?,
    var statSign: String?,
    @SerializedName("totem_info")
    var totemInfo: EmblemAdorn?

):Parcelable
