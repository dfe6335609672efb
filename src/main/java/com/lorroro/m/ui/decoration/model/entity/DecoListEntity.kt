/*
 * Parcelable list entry pairing a type and statSign with user info.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.entity.HZUserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only userInfo is renamed for JSON, from user_info; every field is nullable, with no defaults.
 */
@Parcelize
data class DecoListEntity(
    var type: Int?,
    var statSign: String?,
    @SerializedName("user_info")
    var userInfo: HZUserInfo?
) : Parcelable
