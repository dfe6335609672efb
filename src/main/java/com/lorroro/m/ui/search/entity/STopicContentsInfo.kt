/*
 * Holds one topic content entry that Gson fills from JSON, with every field a string defaulting to
 * empty, and carries it through an Android Parcel as six strings.
 */
package com.lorroro.m.ui.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class STopicContentsInfo() : Parcelable {

    @SerializedName("id")
    var id = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("statSign")
    var statSign = ""

    @SerializedName("link")
    var link = ""

    @SerializedName("count")
    var count = ""

    @SerializedName("pic_url")
    var pic_url = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(statSign)
        parcel.writeString(link)
        parcel.writeString(count)
        parcel.writeString(pic_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them; a null read becomes an
     * empty string, so the fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()?:""
        title = parcel.readString()?:""
        statSign = parcel.readString()?:""
        link = parcel.readString()?:""
        count = parcel.readString()?:""
        pic_url = parcel.readString()?:""
    }

    companion object CREATOR : Parcelable.Creator<STopicContentsInfo> {
        override fun createFromParcel(parcel: Parcel): STopicContentsInfo {
            return STopicContentsInfo(parcel)
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<STopicContentsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
