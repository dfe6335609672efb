/*
 * Parcelable evaluation entry. Gson maps the JSON key info to evaluateList, while type and
 * statSign keep their own names.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerNewEvaluateEntity(
        @SerializedName("type") var type : Int,
        @SerializedName("info") var evaluateList : EvaluateDesignerInfo?,
        @SerializedName("statSign") var statSign : String?
) : Parcelable
