/*
 * Brand record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. writeToParcel and the Parcel constructor move the eight strings in one fixed order.
 * The CREATOR companion rebuilds instances through that constructor.
 */
package com.lorroro.m.ui.search.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SBrandInfo() :Parcelable {

    @SerializedName("id")
    var id: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("logo")
    var logo: String = ""
    @SerializedName("link_url")
    var link_url: String = ""
    @SerializedName("discuss_num")
    var discuss_num: String = ""
    @SerializedName("statSign")
    var statSign: String = ""
    @SerializedName("sign")
    var sign: String = ""
    @SerializedName("btn_text")
    var btn_text: String = ""

    override fun describeContents() = 0

    /**
     * Writes statSign second rather than in declaration order, so the Parcel constructor must read
     * the fields in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(statSign)
        dest.writeString(title)
        dest.writeString(logo)
        dest.writeString(link_url)
        dest.writeString(discuss_num)
        dest.writeString(sign)
        dest.writeString(btn_text)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, and turns a null string into an
     * empty one so every field stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        statSign = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        logo = parcel.readString() ?: ""
        link_url = parcel.readString() ?: ""
        discuss_num = parcel.readString() ?: ""
        sign = parcel.readString() ?: ""
        btn_text = parcel.readString() ?: ""
    }

    companion object CREATOR : Parcelable.Creator<SBrandInfo> {
        override fun createFromParcel(parcel: Parcel): SBrandInfo {
            return SBrandInfo(parcel)
        }

        override fun newArray(size: Int): Array<SBrandInfo?> {
            return arrayOfNulls(size)
        }
    }
}
