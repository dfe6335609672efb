/*
 * Holds one article's parcelable state: head info, photo notes, questions, house info and Int
 * flags that default to 0.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Nullable sections default to new empty instances rather than null.
 */
@Parcelize
class ArticleInfoEntity(
    var head_info: ArticleHeadEntity? = ArticleHeadEntity(),
    var is_first_edit: Int = 0,
    var is_example: Int = 0,
    var show_photo_info: ArrayList<ArticleNoteEntity> = ArrayList(),
    var question_info: ArticleQAListEntity? = ArticleQAListEntity(),
    var is_liked: Int = 0, // 是否喜欢
    var is_favorited: Int = 0, // 是否收藏
    var is_origin: Int = 0, //原创
    var house_info: ArticleHouseEntity? = ArticleHouseEntity()
): Parcelable
