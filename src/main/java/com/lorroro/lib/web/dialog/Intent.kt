/*
 * A parcelable set of flags and timing values for a dialog, flattened field by field so it can be
 * passed between components.
 */
package com.lorroro.lib.web.dialog

import android.os.Parcel
import android.os.Parcelable

class Intent(
    val pageName: String?,
    val action: Int,
    val force_close: Int,//强制关闭
    var deadline: Long,
    var level: Int,//等级
    val unable_close: Int,//禁止关闭
    val update: Int
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: a string, two ints, a long, then three
     * ints. Deadline is the only long, so moving it, or adding a field on just one side, shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageName)
        parcel.writeInt(action)
        parcel.writeInt(force_close)
        parcel.writeLong(deadline)
        parcel.writeInt(level)
        parcel.writeInt(unable_close)
        parcel.writeInt(update)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Intent> {
        override fun createFromParcel(parcel: Parcel): Intent {
            return Intent(parcel)
        }

        override fun newArray(size: Int): Array<Intent?> {
            return arrayOfNulls(size)
        }
    }
}
