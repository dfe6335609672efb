/*
 * Sends a text string and an int type through an Android Parcel, reading them back in the same
 * string-then-int order they are written.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

class SystemDialogText(): Parcelable {
    var text: String = ""
    var type: Int = 0

    constructor(source: Parcel) : this() {
        text = source.readString()!!
        type = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(type)
    }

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
