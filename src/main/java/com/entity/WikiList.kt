package com.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容关联的商品：style 为 1 时以多商品样式展示
 */
@Parcelize
class WikiList(
    val list: ArrayList<WikiInfo> = arrayListOf(),
    val style: Int = 0
) : Parcelable
