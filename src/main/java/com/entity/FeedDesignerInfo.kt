package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  Description: 设计师信息
 */
@Parcelize
data class FeedDesignerInfo (
    var user_info: FeedUser? = null,
    var img_url: String?,
    var link: String?,
    var video_info: VideoInfo?,
    var statSign: String?
) : Parcelable
