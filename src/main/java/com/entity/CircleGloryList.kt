/*
 * Parcelable wrapper around a required, non-null list of glory items.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CircleGloryList(
    val list: List<CircleGloryItem>
): Parcelable
