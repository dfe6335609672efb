/*
 * Parcelable feed image entry: nullable image URL and link, non-null statSign.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedImgInfo(
    var img_url: String?,
    var link: String?,
    var statSign: String
) : Parcelable
