/*
 * Parcelable holder for a nullable avatar image URL read from the "avatar" key.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileIconEntity(

    @SerializedName("avatar")
    var avatarImgUrl: String?
) : Parcelable
