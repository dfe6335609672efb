/*
 * Tag name and highlight flag, read from JSON by Gson and passed as a Parcelable.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagInfoEntity(
    @SerializedName("name")
    var tagName: String?,
    @SerializedName("is_light")
    var isLight: Int // 该标签是否是高亮
) : Parcelable
