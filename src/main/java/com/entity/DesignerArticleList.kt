/*
 * Wraps a mutable ContentInfo list, empty by default yet nullable, with a nullable total_article
 * string.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerArticleList(
    var list: MutableList<ContentInfo>? = ArrayList<ContentInfo>(),
    var total_article: String?
) : Parcelable
