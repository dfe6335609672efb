/*
 * Holds one Gson-mapped service package entry with an integer type and a stat sign, and is
 * parcelable through Parcelize.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerServiceInfoEntity(
    @SerializedName("service_info")
    var designerService: ServiceInfoEntity?,//套餐信息
    @SerializedName("type")
    var type: Int,
    @SerializedName("statSign")
    var statSign: String?

) : Parcelable
