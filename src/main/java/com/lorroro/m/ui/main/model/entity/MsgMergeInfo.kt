/*
 * Android Parcelable holder for two strings, a count and a message. writeToParcel flattens the
 * four fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.lorroro.m.ui.main.model.entity

import android.os.Parcel
import android.os.Parcelable

class MsgMergeInfo() : Parcelable {
    var type: String? = null
    var last_time: String? = null
    var num: Int = 0
    var message: String? = null

    /**
     * Reads must follow the write order in writeToParcel exactly (string, string, int, string).
     * Reordering either side would shift the values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        last_time = parcel.readString()
        num = parcel.readInt()
        message = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(last_time)
        parcel.writeInt(num)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MsgMergeInfo> {
        override fun createFromParcel(parcel: Parcel): MsgMergeInfo {
            return MsgMergeInfo(parcel)
        }

        override fun newArray(size: Int): Array<MsgMergeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
