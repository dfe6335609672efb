/*
 * Parcelable pair of a color string and a percentage string, filled by Gson from "color" and
 * "pct".
 */
package com.lorroro.m.decorationTask.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PercentageTipsBean : Parcelable {

    @SerializedName("color")
    var color: String = ""
    @SerializedName("pct")
    var pct: String = ""

    constructor()
    /**
     * Reads color then pct, the same order writeToParcel writes them. Null strings become empty.
     */
    constructor(parcel: Parcel) : this() {
        color = parcel.readString() ?: ""
        pct = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.color)
        dest.writeString(this.pct)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through this required CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<PercentageTipsBean> {
        override fun createFromParcel(source: Parcel): PercentageTipsBean = PercentageTipsBean(source)
        override fun newArray(size: Int): Array<PercentageTipsBean?> = arrayOfNulls(size)
    }
}
