package com.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 富文本
 */
@Parcelize
class IMRichTextEntity(
    @SerializedName("type")
    var type:Int =0,

    @SerializedName("data")
    var data:String?=""

): Parcelable
