/*
 * Name and score pair; @Parcelize generates the parceling code for both properties.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerScore(
        var name:String?,
        var score:String?
) : Parcelable
