/*
 * Pairs a rank title with its link, and both default to empty strings when absent.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class DesignerUserRank : Parcelable {
    @SerializedName("title")
    var title: String? = ""
    @SerializedName("link")
    var link: String? = ""
}
