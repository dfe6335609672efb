/*
 * Parcelable holder for a title, a description and an integer button type, all nullable.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerHeadEstimate(
        var title: String?,
        var desc: String?,
        var button_type: Int?
) : Parcelable
