/*
 * Parcelable holder for a designer's customer score, recommendation rate and recommendation text,
 * each a nullable string.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerHeadEvaluation(
        var evaluation_score: String?,//客户评分
        var recommend_str: String?,//客户推荐率
        var first_content: String?//推荐语
) : Parcelable
