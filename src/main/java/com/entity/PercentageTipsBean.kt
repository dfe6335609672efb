/*
 * Carries a color and a pct string, which Gson fills from JSON under those key names, and
 * hand-written Parcelable code sends it between Android components.
 */
package com.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PercentageTipsBean() : Parcelable{
    @SerializedName("color")
    var color: String=""
    @SerializedName("pct")
    var pct: String=""

    /**
     * Reads in the same order writeToParcel writes; a null falls back to empty.
     */
    constructor(parcel: Parcel) : this() {
        color = parcel.readString() ?: ""
        pct = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(pct)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android requires this Parcelable factory to be reachable as a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PercentageTipsBean> {
        override fun createFromParcel(parcel: Parcel): PercentageTipsBean {
            return PercentageTipsBean(parcel)
        }

        override fun newArray(size: Int): Array<PercentageTipsBean?> {
            return arrayOfNulls(size)
        }
    }

}
