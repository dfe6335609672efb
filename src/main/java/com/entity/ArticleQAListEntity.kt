/*
 * Groups question entries under one aid string; the list starts empty.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleQAListEntity(
    var aid: String? = "",
    var question_list: ArrayList<ArticleQAEntity> = ArrayList<ArticleQAEntity>()
) : Parcelable{
}
