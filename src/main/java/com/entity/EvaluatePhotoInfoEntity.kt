package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *  Description: 相册信息
 */
@Parcelize
data class EvaluatePhotoInfoEntity(
    @SerializedName("photo_info")
    var photoInfo: PhotoEntity?
) : Parcelable
