/*
 * Parcelable card model that Gson fills from the evaluation_title, evaluation_list and
 * evaluation_total keys.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.entity.EvaluateDesignerInfoList
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class EvaluateCardListEntity(
    @SerializedName("evaluation_title")
    val evaluationTitle: String? = "",
    @SerializedName("evaluation_list")
    val evaluationList: EvaluateDesignerInfoList?  = EvaluateDesignerInfoList(),
    @SerializedName("evaluation_total")
    val evaluationTotal : Int? = 0
): Parcelable
