/*
 * Extends SearchTypeInfo with an optional special topic and writes it after the parent's fields in
 * the Parcel.
 */
package com.lorroro.m.ui.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.entity.SearchTypeInfo
import com.google.gson.annotations.SerializedName

class SearchTypeInfo2 : SearchTypeInfo, Parcelable {

    constructor() : super()

    @SerializedName("search_special")
    var topic: SpecialTopicInfo? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent writes first because the Parcel constructor calls super(parcel) before it
        // reads topic, so both sides see the values in the same order.
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(topic, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null topic written by writeParcelable reads back as null.
        topic = parcel.readParcelable(SpecialTopicInfo::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<SearchTypeInfo2> {
        override fun createFromParcel(parcel: Parcel): SearchTypeInfo2 {
            return SearchTypeInfo2(parcel)
        }

        override fun newArray(size: Int): Array<SearchTypeInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
