package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : tab list
 *
 */
@Parcelize
data class TabList(
		val statSign: String,
		val tag: TabInfo,
		val type: Int
) : Parcelable
