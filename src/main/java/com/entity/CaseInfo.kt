/*
 * Case summary with total, title, description, link and nested case lists; @Parcelize generates
 * its Parcelable code.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CaseInfo(
    //病例总数
     var case_total:Int=0,
     //病例标题
     var case_title:String="",
     //病例描述
    var case_desc:String="",
    //详细病例
     var case_list: MutableList<CaseList> = ArrayList(),
    //病例地址
    var link:String=""
) : Parcelable
