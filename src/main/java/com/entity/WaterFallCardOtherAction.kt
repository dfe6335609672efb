/*
 * Parcelable pair of nullable operator nickname and mutable special type; @Parcelize generates the
 * parceling.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class WaterFallCardOtherAction(
    val operate_nick: String?,
    var special_type:Int?
):Parcelable
