/*
 * Parcelable holder for a decoration's type, name and minimum price, all kept as nullable strings.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerDecoration(
        var type: String?,
        var name: String?,
        var min_price: String?) : Parcelable
