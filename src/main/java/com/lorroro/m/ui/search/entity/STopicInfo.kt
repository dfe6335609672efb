/*
 * Holds a topic that Gson fills from JSON: mostly strings defaulting to empty, plus an integer
 * gray field defaulting to zero. It travels through an Android Parcel, where writeToParcel and the
 * Parcel constructor must use one field order, and that order differs from the declaration order.
 */
package com.lorroro.m.ui.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class STopicInfo() : Parcelable {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("link_url")
    var link_url: String = ""

    @SerializedName("logo")
    var logo: String = ""

    @SerializedName("btn_text")
    var btn_text: String = ""

    @SerializedName("discuss_num")
    var discuss_num: String = ""

    @SerializedName("sign")
    var sign: String = ""

    @SerializedName("statSign")
    var statSign: String = ""

    @SerializedName("gray")
    var gray = 0

    /**
     * The order is id, statSign, gray, then the remaining strings; moving a line here without the
     * same move in the Parcel constructor shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(statSign)
        parcel.writeInt(gray)
        parcel.writeString(title)
        parcel.writeString(link_url)
        parcel.writeString(logo)
        parcel.writeString(btn_text)
        parcel.writeString(discuss_num)
        parcel.writeString(sign)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()?:""
        statSign = parcel.readString()?:""
        // Read as an int between the strings, at the same position as writeInt.
        gray = parcel.readInt()
        title = parcel.readString()?:""
        link_url = parcel.readString()?:""
        logo = parcel.readString()?:""
        btn_text = parcel.readString()?:""
        discuss_num = parcel.readString()?:""
        sign = parcel.readString()?:""
    }

    companion object CREATOR : Parcelable.Creator<STopicInfo> {
        override fun createFromParcel(parcel: Parcel): STopicInfo {
            return STopicInfo(parcel)
        }

        override fun newArray(size: Int): Array<STopicInfo?> {
            return arrayOfNulls(size)
        }
    }
}
