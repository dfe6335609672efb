/*
 * Bundles recommended FeedUser entries with an image URL, link and subtitle for passing through a
 * Parcel.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * user_list defaults to an empty list when omitted, yet still accepts null.
 */
@Parcelize
data class FeedRecommendInfo(
        var user_list: List<FeedUser>? = ArrayList(),
        var img_url: String?,
        var link: String?,
        var subtitle: String?,
        var statSign: String
) : Parcelable
