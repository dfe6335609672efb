/*
 * Pairs a nullable name with a required description; Parcelize makes it parcelable.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerArticleHighWord(
    var name: String?,
    var desc: String
) : Parcelable
