package com.lorroro.m.ui.store.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @Description 门店照片
 */
@Parcelize
class StorePhoto(
    @SerializedName("img_id")
    var imgId: String = "",
    @SerializedName("img_url")
    var imgUrl: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("store_id")
    val storeId: String = ""
) : Parcelable
