/*
 * Parcelable wrapper around one nullable EffectInfoBean; @Parcelize generates its CREATOR.
 */
package com.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class EffectBean(
    var effect_info:EffectInfoBean?=null
) : Parcelable {
}
