/*
 * Parcelable event carrying a completion flag and optional decoration info.
 */
package com.lorroro.m.ui.decoration.model.entity

import android.os.Parcelable
import com.entity.DecorationInfo
import kotlinx.android.parcel.Parcelize

/**
 * is_complete defaults to false but is nullable.
 */
@Parcelize
class CompleteDecorationEvent(
    var is_complete: Boolean? = false,
    var decoration_info: DecorationInfo? = null
) : Parcelable
