/*
 * Parcelable record whose Gson annotations map snake_case JSON keys onto properties, renaming
 * show_phone to userPhone; every field is nullable and mutable.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * verifyPhone holds plain strings, while decoList and designerList hold nested entity lists; any
 * key absent from the JSON may leave its field null.
 */
@Parcelize
data class StayInformationEntity(@SerializedName("last_name") var lastName: String?,
                                 @SerializedName("show_phone") var userPhone: String?,
                                 @SerializedName("deco_list") var decoList: List<DecoListEntity>?,
                                 @SerializedName("designer_list") var designerList: List<DesignerListEntity>?,
                                 @SerializedName("verify_phone") var verifyPhone: List<String>?) : Parcelable
