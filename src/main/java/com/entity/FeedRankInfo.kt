/*
 * Holds a named ranking of FeedUser entries plus a link, with only statSign required as non-null.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedRankInfo(
        var rank_list: List<FeedUser>? = ArrayList(),
        var rank_link: String?,
        var rank_name: String?,
        var statSign: String
) : Parcelable
