/*
 * Parcelable header data for an article: title, description, status, time values kept as strings,
 * and cover image references as ids, a local path, and plain and watermarked URLs for full and
 * list sizes.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ArticleHeadEntity(
    var title: String? = "",
    var cover_pic_id: String? = "",
    var list_cover_id: String? = "",
    var cover_pic_url: String? = "",
    var cover_water_pic_url: String? = "",
    var cover_list_pic_url: String? = "",
    var cover_water_list_url: String? = "",
    var cover_pic_path: String? = "",
    var description: String? = "",
    var status: String? = "",
    var addtime: String? = "",
    var edittime: String? = "",
    var user_update_time: String? = "",
    var operation_title: String? = ""
): Parcelable
