/*
 * Parcelable feed card holding a title, a card_type number and four typed content slots.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedInfo(
    var title: String?,
    var card_type: Int = 0,
    var list_1001: MutableList<FeedImgInfo> = ArrayList(),
    var list_1002: MutableList<FeedRankInfo>? = ArrayList(),
    var list_1003: MutableList<FeedDesignerInfo>? = ArrayList(),
    var list_1004: FeedRecommendInfo? = null,
    var is_roll: String?
) : Parcelable
