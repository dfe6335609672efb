/*
 * Holds connect-card contact details from the JSON keys "wx" and "phone", and can be passed
 * between components as a Parcelable.
 */
package com.lorroro.m.im.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class IMConnectCardEntity (
        @SerializedName("wx")
        var wx: String? = "",
        @SerializedName("phone")
        var phone: String? = ""
):Parcelable
