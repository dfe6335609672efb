/*
 * Parcelable wrapper for a picture list read from the "image_list" key; it starts empty when no
 * list is given.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhotoEntity(@SerializedName("image_list")
                       var imageList: ArrayList<PicEntity> = ArrayList()
) : Parcelable
