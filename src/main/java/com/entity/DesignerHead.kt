/*
 * Parcelable aggregate that groups tags, service, evaluation and estimate objects with a total
 * evaluation count.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only home_tag has a default, an empty list, so callers must pass the other four arguments,
 * though each may be null.
 */
@Parcelize
data class DesignerHead(
        var home_tag: List<HZUserInfo.DesignerHomeTag>? = arrayListOf(),
        var service_info: DesignerHeadService?,
        var evaluation_info: DesignerHeadEvaluation?,
        var estimate_info: DesignerHeadEstimate?,
        var all_evaluation_num: Int?
) : Parcelable
