/*
 * Holds a description tag's title and link, both nullable, and lets Android pass it between
 * components as a Parcelable.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * 图片描述标签
 */
class PhotoDescTagInfo(
    @Expose
    val title: String?,
    @Expose
    val link: String?
) : Parcelable {

    /**
     * The companion must be named CREATOR so that Android can rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PhotoDescTagInfo> {
        override fun createFromParcel(parcel: Parcel): PhotoDescTagInfo {
            return PhotoDescTagInfo(parcel)
        }

        override fun newArray(size: Int): Array<PhotoDescTagInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields are read in the same order that writeToParcel writes them; changing either order
     * would swap title and link.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }
}
