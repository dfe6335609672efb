/*
 * Moves a nullable page name, three ints and a long through an Android Parcel, using the same
 * field order on write and on read.
 */
package com.lorroro.base.net.dialog

import android.os.Parcel
import android.os.Parcelable

class Intent(
        val pageName: String?,
        val action: Int,
        val force_close: Int,
        val deadline: Long,
        val level: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeInt(action)
        parcel.writeInt(force_close)
        parcel.writeLong(deadline)
        parcel.writeInt(level)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on Intent, which is
     * where Android looks for the Parcelable factory.
     */
    companion object CREATOR : Parcelable.Creator<Intent> {
        override fun createFromParcel(parcel: Parcel): Intent {
            return Intent(parcel)
        }

        override fun newArray(size: Int): Array<Intent?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel):this(
        parcel.readString(),
    parcel.readInt(),
    parcel.readInt(),
    parcel.readLong(),
    parcel.readInt()) {

    }

}
