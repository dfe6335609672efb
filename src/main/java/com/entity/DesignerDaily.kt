/*
 * Parcelable data for one theme: its name, a count defaulting to zero and a nullable list of
 * notes.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DesignerDaily(
    var theme_name: String?,
    var theme_num: Int = 0,
    var note_list: MutableList<ContentInfo>?
) : Parcelable
