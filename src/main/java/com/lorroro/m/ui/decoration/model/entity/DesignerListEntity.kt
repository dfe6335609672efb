/*
 * Parcelable row of a designer list that pairs a type code and statSign with user info, which Gson
 * reads from the JSON key designer.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.entity.HZUserInfo
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerListEntity(var type: Int?,
                              var statSign: String?,
                              @SerializedName("designer")
                              var userInfo: HZUserInfo?
) : Parcelable
