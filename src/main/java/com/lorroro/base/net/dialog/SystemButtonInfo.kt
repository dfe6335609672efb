/*
 * Holds seven nullable strings as a data class, writes them into an Android Parcel as consecutive
 * strings, and rebuilds them through the Parcel constructor.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

data class SystemButtonInfo(
        val background_color: String?,
        val link: String?,
        val title: String?,
        val color: String?,
        val scenes_type: String?,
        val statSign: String?,
        val pic_url: String?
): Parcelable {

    /**
     * All seven fields are plain strings, so only their position tells them apart. The read order
     * in the Parcel constructor must match this write order exactly, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background_color)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeString(scenes_type)
        parcel.writeString(statSign)
        parcel.writeString(pic_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemButtonInfo> {
        override fun createFromParcel(parcel: Parcel): SystemButtonInfo {
            return SystemButtonInfo(parcel)
        }

        override fun newArray(size: Int): Array<SystemButtonInfo?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel):this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }
}
