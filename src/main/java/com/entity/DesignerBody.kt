/*
 * Holds one designer record as a Parcelable data class: nullable lists default to empty, counts
 * default to zero.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads Parcels from the constructor properties, so every property type must
 * be one it can handle.
 */
@Parcelize
data class DesignerBody(
    var type: Int?,
    var list: DesignerArticleList?,
    var highlight_word: MutableList<DesignerArticleHighWord>? = mutableListOf(),
    var link: String?,
    var score_info: MutableList<DesignerScore>? = mutableListOf(),
    var evaluation_info: MutableList<EvaluateDesignerInfo>? = mutableListOf(),
    var daily_info: DesignerDaily?,
    var dry_goods_info: MutableList<PersonHotContentEntity.DesignerNote>? = mutableListOf(),
    var all_evaluation_num: Int = 0,
    var recommend_num: String?,
    var space_type: Int = 0,
    var house_space: String?,
    var decoration_type: MutableList<DesignerDecoration>? = mutableListOf()
) : Parcelable
