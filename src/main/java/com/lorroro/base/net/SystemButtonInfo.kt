/*
 * Carries six optional strings about a button across an Android Parcel. writeToParcel writes them
 * in declaration order, and the Parcel constructor reads them back in that same order. CREATOR
 * calls that constructor when rebuilding an instance.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

data class SystemButtonInfo(
    val background_color: String?,
    val link: String?,
    val title: String?,
    val color: String?,
    val scenes_type: String?,
    val statSign: String?
) : Parcelable {
    /**
     * Each field is nullable, so a null written by writeToParcel reads back as null without
     * failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background_color)
        parcel.writeString(link)
        parcel.writeString(title)
        parcel.writeString(color)
        parcel.writeString(scenes_type)
        parcel.writeString(statSign)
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

}
