package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 直播贴纸位置信息
 */
@Parcelize
class LiveStickersInfo(
    //图片url
    var url: String? = "",
    //原本主播放置的位置偏移大小
    var originX: Float = 0f,
    //原本主播放置的位置偏移大小
    var originY: Float = 0f,
    //原本主播装饰的显示隐藏
    var show: Int = 0
) : Parcelable
