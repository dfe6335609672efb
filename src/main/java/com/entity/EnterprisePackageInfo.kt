/*
 * Parcelable package record that Gson fills from snake_case JSON keys; every field is a nullable
 * String defaulting to empty, even id and combo_price.
 */
package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR code from the constructor properties, so the
 * ParcelCreator lint warning is suppressed.
 */
@Parcelize
@SuppressLint("ParcelCreator")
class EnterprisePackageInfo(@SerializedName("id")var id:String? ="",
                            @SerializedName("combo_name") var combo_name:String? ="",
                            @SerializedName("combo_price")var combo_price:String? = "",
                            @SerializedName("price_type")var price_type:String? = "",
                            @SerializedName("combo_img")var combo_img:String? = "",
                            @SerializedName("combo_link")var combo_link:String? = "",
                            @SerializedName("statSign")var statSign:String? = ""
):Parcelable{
}
