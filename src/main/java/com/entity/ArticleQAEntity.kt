/*
 * Holds one question entry that can be passed through a Parcel.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The three strings default to empty rather than null.
 */
@Parcelize
class ArticleQAEntity(
    var type: Int = 0,
    var title: String? = "",
    var text: String? = "",
    var uid: String? = ""
) : Parcelable
