/*
 * Parcelable brand activity attached to a note; only statsign may be null, every other field is
 * required.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class NoteBrandActivityBean(
    val title: String,//活动标题
    val desc: String,//活动介绍
    val cover_img: String,//活动封面图
    val link: String,//活动链接
    val button: String,//活动跳转按钮
    val statsign: String?,
    val is_over: Int//活动是否失效
) : Parcelable
