/*
 * Parcelable result of an evaluation check that holds two nullable string values.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The SerializedName annotations let Gson map the snake_case keys publish_has_sign and
 * publish_no_sign onto these camelCase properties.
 */
@Parcelize
data class DesignerEvaluateCheckResultEntity(
    @SerializedName("publish_has_sign")
    var publishHasSign: String?,
    @SerializedName("publish_no_sign")
    var publishNoSign: String?
) : Parcelable
