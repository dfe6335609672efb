/*
 * Wraps a topic with an integer type, which Gson decodes from type and data; in a Parcel it
 * travels as the int, then the nested STopicInfo.
 */
package com.lorroro.m.ui.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SpecialTopicInfo() : Parcelable {
    @SerializedName("type")
    var type: Int = 1
    @SerializedName("data")
    var sTopicInfo: STopicInfo? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeParcelable(sTopicInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        // The class loader lets the Parcel find the CREATOR of STopicInfo; a null value
        // round-trips as null.
        sTopicInfo = parcel.readParcelable(STopicInfo::class.java.classLoader)
    }

    companion object CREATOR : Parcelable.Creator<SpecialTopicInfo> {
        override fun createFromParcel(parcel: Parcel): SpecialTopicInfo {
            return SpecialTopicInfo(parcel)
        }

        override fun newArray(size: Int): Array<SpecialTopicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
