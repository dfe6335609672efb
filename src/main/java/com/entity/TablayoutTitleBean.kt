/*
 * Parcelable tab title entry with a required id; title and pic_url default to empty strings.
 */
package com.entity

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
class TablayoutTitleBean(
        @Expose
        val title: String = "",
        @Expose
        val id: Int,
        @Expose
        val pic_url : String? = ""
) : Parcelable
