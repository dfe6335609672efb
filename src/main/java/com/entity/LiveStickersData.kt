package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 直播贴纸数据
 */
@Parcelize
class LiveStickersData(
    //贴纸位置
    var location: LiveStickersInfo? = null,
    //贴纸图片地址
    var stickers_pic_url: String? = ""
) : Parcelable
