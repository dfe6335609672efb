/*
 * Parcelable group of ContentInfo articles nested inside CaseInfo, with its own count field.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CaseList(
    //文章总数
    var count: Int = 0,
    //文章列表
    var article_list: MutableList<ContentInfo> = ArrayList()
) : Parcelable {

}
