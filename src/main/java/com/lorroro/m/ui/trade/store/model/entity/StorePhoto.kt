/*
 * Parcelable photo record whose Parcelize annotation generates the parceling code; Gson maps
 * snake_case keys, and defaults allow empty construction.
 */
package com.lorroro.m.ui.trade.store.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class StorePhoto(
        @SerializedName("img_id") var imgId: String = "",
        @SerializedName("img_url") var imgUrl: String = "",
        @SerializedName("id") val id: String = "",
        @SerializedName("store_id") val storeId: String = ""
) : Parcelable
