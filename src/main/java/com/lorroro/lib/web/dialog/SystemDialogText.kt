/*
 * Carries a text string and an integer type code through a Parcel, text first and type second.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class SystemDialogText() : Parcelable {
    var text: String? = ""
    var type: Int = 0

    /**
     * Must read text before type to mirror writeToParcel; a null text comes back as null.
     */
    constructor(source: Parcel) : this() {
        text = source.readString()
        type = source.readInt()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeInt(type)
    }

    companion object {
        /**
         * Static field that Android uses to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SystemDialogText> = object : Parcelable.Creator<SystemDialogText> {
            override fun createFromParcel(source: Parcel): SystemDialogText = SystemDialogText(source)
            override fun newArray(size: Int): Array<SystemDialogText?> = arrayOfNulls(size)
        }
    }
}
