package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so these body fields come back as their
 * initial values after unparceling.
 */
@Parcelize
class ArticleInfoEntity: Parcelable{
    var head_info: ArticleHeadEntity? = ArticleHeadEntity()
    var is_first_edit = 0
    var is_example = 0
    var show_photo_info = ArrayList<ArticleNoteEntity>()
    var question_info: ArticleQAListEntity? = ArticleQAListEntity()
    var is_liked = 0 // 是否喜欢
    var is_favorited = 0 // 是否收藏
    var is_origin = 0 //原创
    var house_info: ArticleHouseEntity? = ArticleHouseEntity()
}
