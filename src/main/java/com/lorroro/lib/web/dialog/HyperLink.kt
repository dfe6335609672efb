/*
 * A parcelable pair of link text and link target, so it can be passed between Android components.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

class HyperLink(
    val text: String?,
    val link: String?
) : Parcelable {

    /**
     * Reads the two strings back in the order writeToParcel writes them; swapping either side
     * silently exchanges text and link.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HyperLink> {
        override fun createFromParcel(parcel: Parcel): HyperLink {
            return HyperLink(parcel)
        }

        override fun newArray(size: Int): Array<HyperLink?> {
            return arrayOfNulls(size)
        }
    }
}
