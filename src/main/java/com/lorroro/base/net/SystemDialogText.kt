/*
 * Holds a text string and an integer type and parcels them, string first and then int. The Parcel
 * constructor reads them back in that order.
 */
package com.lorroro.base.net

import android.os.Parcel
import android.os.Parcelable

class SystemDialogText() : Parcelable {
    var text: String = ""

    var type: Int = 0


    /**
     * The !! on readString throws if the parcel carries null where the text was expected.
     */
    constructor(source: Parcel) : this() {
        this.text = source.readString()!!
        this.type = source.readInt()

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.text)
        dest.writeInt(this.type)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemDialogText> = object : Parcelable.Creator<SystemDialogText> {
            override fun createFromParcel(source: Parcel): SystemDialogText {
                return SystemDialogText(source)
            }

            override fun newArray(size: Int): Array<SystemDialogText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
