/*
 * Wraps one ranking info entity for passing as a Parcelable.
 */
package com.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and reading code.
 */
@Parcelize
class RankingContent(val ranking_info:RankingInfoEntity) : Parcelable
