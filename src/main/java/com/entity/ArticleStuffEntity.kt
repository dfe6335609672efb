/*
 * Holds one parcelable entry with a type and three text fields.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Type defaults to -1 while the strings default to empty.
 */
@Parcelize
class ArticleStuffEntity(
    var type: Int? = -1,
    var name: String = "",
    var stuff: String = "",
    var description: String = ""
) : Parcelable
