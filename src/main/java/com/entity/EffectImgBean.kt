package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 *  pic_id、pic_url分别代表"家装ID"和"家装图片地址"
 */
@Parcelize
@SuppressLint("ParcelCreator")
class EffectImgBean(
    /**
     * The empty defaults make both types non-null String.
     */
    var pic_id: String = "",
    var pic_url: String = ""
) : Parcelable
