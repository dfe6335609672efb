/*
 * Wraps an optional rank entry with an integer type and a stat sign, each mapped by Gson and given
 * a default.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerUserRankContent : Parcelable {
    @SerializedName("type")
    var type = 0
    @SerializedName("rank_info")
    var rankInfo: DesignerUserRank? = null
    @SerializedName("statSign")
    var statSign: String = ""
}
