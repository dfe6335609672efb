/*
 * Parcelable wrapper for an optional goods record and stat sign, so it can be put in a Bundle.
 */
package com.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WikiInfo(
    val wiki: MallGoodsInfo?,
    val statSign: String? =""
) : Parcelable
