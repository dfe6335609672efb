/*
 * Parcelable pair of distance strings; both default to empty but accept null.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DistanceEntity(var distance: String?= "",
                          var distance_word: String?= "") : Parcelable
