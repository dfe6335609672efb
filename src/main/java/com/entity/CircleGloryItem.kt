/*
 * Parcelable glory entry; all five string fields are required and non-null, with no defaults.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CircleGloryItem(
    val background_color: String,
    val desc: String,
    val icon: String,
    val title: String,
    val type: String
): Parcelable
