/*
 * Award info, made parcelable by Parcelize; statSign has no SerializedName, so it maps to the JSON
 * key statSign.
 */
package com.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BuildAwardInfoEntity(
    var name: String?,
    @SerializedName("medal_type")
    var medalType: String?,
    @SerializedName("totem_link")
    var totemLink: String?,
    var statSign: String?
) : Parcelable
